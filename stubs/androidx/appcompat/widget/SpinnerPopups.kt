// Stand-ins for AppCompatSpinner and its dropdown popup as k.LayoutListener reads them (obfuscated
// as androidx.appcompat.widget.r0_2 and o0_2; the served AppCompatSpinner keeps these members
// private): SpinnerWithPopup is a spinner with its internal dropdown; SpinnerDropdownPopup is the
// list popup anchored to the spinner (visibleRect is the anchor's visible frame). Nothing is drawn:
// showing the dropdown only marks it shown.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.Rect
import android.view.View

open class SpinnerDropdownPopup(@JvmField val anchor: View) {
    @JvmField val visibleRect = Rect()

    /** Measures the content width from the anchor. */
    fun computeContentWidth() {
    }

    /**
     * show and dismiss do nothing here; AppCompat's dropdown popup opens and closes its list
     * window.
     */
    fun show() {
    }

    fun dismiss() {
    }
}

class SpinnerWithPopup(context: Context) : View(context) {
    class DropDown {
        var showing = false
            private set

        fun isShowing(): Boolean = showing

        fun show(textDirection: Int, textAlignment: Int) {
            showing = true
        }
    }

    @JvmField val internalPopup = DropDown()
}
