package app.presenter

/** The one presenter base (app.base.BasePresenter) under the name this package imports. */
typealias BasePresenter<V> = app.base.BasePresenter<V>
