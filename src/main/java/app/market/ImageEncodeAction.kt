/*
 * Loads the image behind a content URI as a bitmap, JPEG-compresses and Base64-encodes it, stores
 * the text under the "base64" preference key, then hides the market screen's loading view and
 * opens the drawing screen. The loop starts at quality 100 and steps down one unit at a time until
 * the text fits, so a large image may be compressed many times before the result is saved.
 */
package app.market

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import java.io.ByteArrayOutputStream

class ImageEncodeAction(private val activity: MarketActivity, val imageUri: Uri) {
    suspend fun encodeImage() {
        val imageBitmap =
            MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
        var encodedString = ""
        var quality = 100
        var lastEncoded = ""
        // Lower the JPEG quality until the Base64 text is at most 3,000,000 characters
        while (true) {
            if (quality <= 0) {
                // Reached either by the -1 sentinel after a fitting encoding or by stepping down
                // to 0, in which case the quality-1 encoding is kept whatever its length.
                encodedString = lastEncoded
                break
            }
            try {
                val output =  ByteArrayOutputStream()
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)

                lastEncoded =
                    Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
                // Example: at quality 100 a 2,500,000-character result sets quality to -1, and the
                // next pass copies it out; a 3,200,000-character result retries at 99.
                quality = if (lastEncoded.length > 3000000) quality - 1 else -1
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception leaves encodedString at its initial value, and that is what gets
                // saved.
                break
            }
        }

        Prefs.saveString("base64", encodedString)
        activity.hideLoading()
        activity.startActivity(
            Intent(
                activity,
                DrawingActivity::class.java
            )
        )
    }
}
