package app.core

/** The one activity base (app.compat.BaseActivityContext) under the name this package imports. */
typealias BaseActivityContext = app.compat.BaseActivityContext
