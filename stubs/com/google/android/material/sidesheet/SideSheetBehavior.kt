// Stand-in for Material's SideSheetBehavior (material 1.8+, above the 1.4.0 the build is capped at):
// viewRef holds the sheet view; startSettling (settle the sheet to a state) and setStateInternal
// (set it at once) change nothing here.
package com.google.android.material.sidesheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

class SideSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    /**
     * Never set here, whereas Material's behaviour sets it in onLayoutChild.
     */
    @JvmField
    var viewRef: WeakReference<View> = WeakReference(null)

    fun startSettling(child: View, isReleasingView: Boolean, state: Int) {
    }

    fun setStateInternal(state: Int) {
    }
}
