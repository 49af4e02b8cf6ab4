/*
 * Shrinks a bitmap into a base64 JPEG string of at most 3,000,000 characters, saves it under the
 * "base64" preference key, then casts the presenter's view to ViewResultActivity and hides its
 * loading indicator.
 */
package app.viewresult.image

import android.graphics.Bitmap
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import java.io.ByteArrayOutputStream

class CompressBitmapCoroutine (private val bitmap: Bitmap, private val presenter: ViewResultPresenter){
    suspend fun compress(){
        //Compress the bitmap to string base 64
        var base64 = ""
        var quality = 100
        // Lower the quality until the base64 string has at most 3,000,000 characters
        while (quality > 0) {
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                val bytes = byteArrayOutputStream.toByteArray()
                base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                if (base64.length <= 3000000) {
                    // Setting -1 ends the loop; if even quality 1 stays over the limit, the loop
                    // stops at 0 and the last, oversized string is kept.
                    quality = -1
                } else {
                    quality--
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed encode saves an empty string rather than a partial result.
                base64 = ""
                break
            }
        }
        Prefs.getInstance()
        Prefs.saveString("base64", base64)
        presenter.view as ViewResultActivity
        (presenter.view).hideLoading()
    }
}
