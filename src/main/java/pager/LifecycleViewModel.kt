package pager

/** The home screen's presenter under the name its binding base imports. */
typealias LifecycleViewModel = app.home.LifecycleViewModel
