package scroller

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** A smooth scroller five times as fast as the default one (5 ms an inch instead of 25). */
class SpeedySmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        MILLISECONDS_PER_INCH / displayMetrics.densityDpi

    companion object {
        const val MILLISECONDS_PER_INCH = 5f
    }
}
