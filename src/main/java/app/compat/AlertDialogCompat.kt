package app.compat

import androidx.appcompat.app.AlertDialog

/** AppCompat's AlertDialog under the name the back dispatcher's dialog handler uses. */
typealias AlertDialogCompat = AlertDialog
