// Stand-in for ViewBindings.findChildViewById and AlertDialog.setView (renamed helpers.ViewFinder);
// hands on to the served ones.
package helpers

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun setDialogView(dialog: AlertDialog, view: View) = dialog.setView(view)
}
