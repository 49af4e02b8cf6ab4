package databinding

/** The two-choice dialog's binding (app.binding.DialogBinding2) under the name BackDialogFragment imports. */
typealias DialogBackBinding = app.binding.DialogBinding2
