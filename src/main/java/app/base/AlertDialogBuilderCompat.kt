package app.base

/** AppCompat's AlertDialog builder (app.compat.AlertDialogBuilderCompat) under the name this package gives it. */
typealias AlertDialogBuilderCompat = app.compat.AlertDialogBuilderCompat
