package app.compat

import androidx.appcompat.app.AlertDialog

/** AppCompat's AlertDialog builder under the name the dialogs use. */
typealias AlertDialogBuilderCompat = AlertDialog.Builder
