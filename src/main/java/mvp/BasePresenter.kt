package mvp

/** The one presenter base (app.base.BasePresenter) under the name this package imports. */
typealias BasePresenter = app.base.BasePresenter<Any?>
