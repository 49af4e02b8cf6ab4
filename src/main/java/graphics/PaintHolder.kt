/*
 * Holds one Paint with anti-aliasing, bitmap filtering and dithering enabled.
 */
package graphics

import android.graphics.Paint

class PaintHolder {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

}
