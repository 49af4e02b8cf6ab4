package g

/** The one activity base (app.base.BaseActivity) under the name this package imports. */
typealias BaseActivity = app.base.BaseActivity<*, *>
