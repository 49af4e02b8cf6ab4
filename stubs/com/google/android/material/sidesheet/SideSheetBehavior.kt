// Stand-in for Material's SideSheetBehavior (material 1.8+, above the 1.4.0 the build is capped at):
// p holds the sheet view; t (settle the sheet to a state) and s (set it at once) change nothing here.
package com.google.android.material.sidesheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

class SideSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    @JvmField
    var p: WeakReference<View> = WeakReference(null)

    fun t(child: View, isReleasingView: Boolean, state: Int) {
    }

    fun s(state: Int) {
    }
}
