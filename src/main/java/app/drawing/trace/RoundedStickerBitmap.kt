/*
 * Frames a bitmap on a white rounded card: the canvas grows by 16 px on each side, the card fills
 * it with a 16 px corner radius, and the picture is drawn inset by that padding.
 */
package app.drawing.trace

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity

class RoundedStickerBitmap(
    private val activity: DrawingTraceActivity,
    private val bitmap: Bitmap
) {
    // Pads the bitmap and draws it over a white rounded rectangle
    suspend fun round(): Bitmap {
        val padding = 16.0f
        val width = bitmap.width + padding * 2
        val height = bitmap.height + padding * 2
        // For example, a 100x50 bitmap gives a 132x82 result; the corners outside the card stay
        // transparent.
        val finalBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        paint.color = Color.WHITE
        canvas.drawRoundRect(
            RectF(0f, 0f, width, height),
            padding,
            padding,
            paint
        )
        // SRC_ATOP draws the picture only where the card is already painted and keeps the card's
        // alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(bitmap, padding, padding, paint)
        return finalBitmap
    }

}
