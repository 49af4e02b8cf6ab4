// Stands in for the view binding R8 renamed to com.google.firebase.messaging.u_2: the binding of a
// plain included placeholder row (the shimmer list's rows), which holds just its root.
package com.google.firebase.messaging

import android.view.View
import androidx.viewbinding.ViewBinding

class u_2 private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun a(view: View): u_2 = u_2(view)
    }
}
