package app.widget

/** The screen that pins the home-screen widgets (WidgetActivity); WidgetPinPresenter's view. */
interface WidgetHost
