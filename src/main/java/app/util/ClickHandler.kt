package app.util

/** app.listener.ClickHandler and app.listener.ClickListener under this package's names. */
typealias ClickHandler = app.listener.ClickHandler
typealias ClickListener = app.listener.ClickListener
