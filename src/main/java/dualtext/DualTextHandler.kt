package dualtext

/** The profile tab's presenter under the name its binding base imports. */
typealias DualTextHandler = app.home.DualTextHandler
