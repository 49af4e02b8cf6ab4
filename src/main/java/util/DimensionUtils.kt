/*
 * Converts dp to pixels with the system display density, e.g. 10 dp at density 2.625 gives 26.
 */
package util

import android.content.res.Resources

object DimensionUtils {
    /** Density-independent pixels to pixels of this screen, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
