package app.dimen

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    /** Density-independent pixels to pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
