package app.callback

/** The exit dialog's answer listener, under the name the dialog's click handler casts it to. */
typealias CancelListener = dialog.ResultListener
