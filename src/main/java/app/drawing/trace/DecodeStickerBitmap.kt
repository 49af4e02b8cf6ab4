/*
 * Turns the activity's base64 picture text into a bitmap: the text is decoded to raw bytes, then
 * the whole byte array is decoded as an image.
 */
package app.drawing.trace

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity

class DecodeStickerBitmap(
    private val activity: DrawingTraceActivity
) {
    suspend fun decode(): Bitmap {
        val base64 = activity.pictureBase64
        // Malformed input throws IllegalArgumentException.
        val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
