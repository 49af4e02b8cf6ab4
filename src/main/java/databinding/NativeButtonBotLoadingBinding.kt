/*
 * Wraps an inflated native_button_bot_loading view, whose root must be a ShimmerFrameLayout.
 */
package databinding

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/** View binding of native_button_bot_loading: the shimmer shown while a native ad loads. */
class NativeButtonBotLoadingBinding private constructor(val root: ShimmerFrameLayout) {
    companion object {
        /**
         * bind casts the view, so a root of any other view type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = NativeButtonBotLoadingBinding(view as ShimmerFrameLayout)
    }
}
