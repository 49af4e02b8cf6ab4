/*
 * Holds the views of the exit dialog as fields that Java reads directly, with no getters. getRoot
 * returns the ConstraintLayout given to the constructor, which stays private.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of dialog_exit_app: the ad slot (layoutNative, frAds) and the two buttons. */
class ExitDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val frAds: FrameLayout,
    @JvmField val layoutNative: FrameLayout,
    @JvmField val tvExit: TextView,
    @JvmField val tvStay: TextView,
    @JvmField val tvWarning: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
