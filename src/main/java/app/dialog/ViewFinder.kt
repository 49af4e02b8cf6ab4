package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.view.ViewHelpers

/** app.view.ViewHelpers' dialog content under the name this package gives it. */
object ViewFinder {
    @JvmStatic
    fun setDialogContent(dialog: AlertDialog, view: View) = ViewHelpers.setDialogView(dialog, view)
}
