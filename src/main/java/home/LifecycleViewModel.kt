package home

/** The home screen's presenter under the name its binding imports. */
typealias LifecycleViewModel = app.home.LifecycleViewModel
