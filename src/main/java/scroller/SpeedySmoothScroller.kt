/*
 * Smooth scroller whose speed comes from a constant of 10 ms per inch.
 */
package scroller

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** A smooth scroller that moves faster than the default one (the font list scrolls to a pick). */
class SpeedySmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Per-pixel time is 10 / densityDpi, e.g. 10 / 420 ≈ 0.024 ms, so 1000 px take about 24 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        MILLISECONDS_PER_INCH / displayMetrics.densityDpi

    companion object {
        const val MILLISECONDS_PER_INCH = 10f
    }
}
