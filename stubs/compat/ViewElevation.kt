// Stand-in for ViewCompat's elevation helpers (renamed compat.ViewElevation); hands on to the served
// ViewCompat.
package compat

import android.view.View
import androidx.core.view.ViewCompat

object ViewElevation {
    @JvmStatic
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
