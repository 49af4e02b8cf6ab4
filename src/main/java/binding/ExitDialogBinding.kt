package binding

/** The exit dialog's view binding (app.binding.ExitDialogBinding) under the name this package imports. */
typealias ExitDialogBinding = app.binding.ExitDialogBinding
