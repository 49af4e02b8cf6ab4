// Stand-ins for appcompat popup internals under obfuscated names (androidx.appcompat.widget.*):
// i0_2.a removes a global-layout listener; j0_2 reads a view's text direction (b) and alignment
// (a); o0_2 is a list popup anchored to I (G is its visible frame); r0_2 a spinner with its
// internal dropdown (internalPopup, h). Nothing is drawn: showing the dropdown only marks it shown.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class i0_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(observer: ViewTreeObserver, listener: ViewTreeObserver.OnGlobalLayoutListener) =
            observer.removeOnGlobalLayoutListener(listener)
    }
}

class j0_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(view: View): Int = view.textAlignment

        @JvmStatic
        fun b(view: View): Int = view.textDirection
    }
}

open class o0_2(@JvmField val I: View) {
    @JvmField val G = Rect()

    /** Measures the content width from the anchor. */
    fun r() {
    }

    fun show() {
    }

    fun dismiss() {
    }
}

class r0_2(context: Context) : View(context) {
    class DropDown {
        var showing = false
            private set

        fun a(): Boolean = showing

        fun j(textDirection: Int, textAlignment: Int) {
            showing = true
        }
    }

    @JvmField val internalPopup = DropDown()
    @JvmField val h = internalPopup
}
