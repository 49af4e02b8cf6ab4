package app.base

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of dialog_back_to_home, with the short field names BaseActivity and
 * NativeAdCallback read: a = tvCancel, b = the root, c = frAds, d = layoutNative, e = tvContinue.
 */
class BackToHomeDialogBinding(
    @JvmField val b: ConstraintLayout,
    @JvmField val c: FrameLayout,
    @JvmField val d: FrameLayout,
    @JvmField val a: TextView,
    @JvmField val e: TextView,
    @JvmField val tvOutOfJuice: TextView,
    @JvmField val tvWarning: TextView
) : ViewBinding {
    override fun getRoot(): View = b
}
