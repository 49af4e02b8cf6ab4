// Stand-in for ViewBindings.findChildViewById and the app's dialog-content helper (renamed
// helpers.ViewFinder); hands on to the served lookup and to app.view.ViewHelpers.
package helpers

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.view.ViewHelpers

object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun setDialogView(dialog: AlertDialog, view: View) = ViewHelpers.setDialogView(dialog, view)
}
