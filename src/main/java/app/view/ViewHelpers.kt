/*
 * Thin static wrappers for Java view-binding code.
 */
package app.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings

/** View lookups and dialog content for the hand-written view bindings. */
object ViewHelpers {
    /**
     * Takes the id first, the reverse of ViewBindings.findChildViewById, and returns null when no
     * child has that id.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** Puts [view] in the dialog and shows it (the view has its layout params from then on). */
    @JvmStatic
    fun setDialogView(dialog: AlertDialog, view: View) {
        dialog.setView(view)
        dialog.show()
    }
}
