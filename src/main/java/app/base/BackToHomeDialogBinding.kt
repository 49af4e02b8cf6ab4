/*
 * Holds the back-to-home dialog's views as non-null fields that were found beforehand. getRoot
 * returns the constraint layout at the top, so callers can set it as a dialog's content.
 */
package app.base

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of dialog_back_to_home. */
class BackToHomeDialogBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val frAds: FrameLayout,
    @JvmField val layoutNative: FrameLayout,
    @JvmField val tvCancel: TextView,
    @JvmField val tvContinue: TextView,
    @JvmField val tvOutOfJuice: TextView,
    @JvmField val tvWarning: TextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
