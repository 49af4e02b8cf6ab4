/*
 * Downloads a bitmap and shrinks its Base64 text below a length limit. It stores the text under
 * "base64", sets IS_VIEW_RESULT, and launches ViewResultActivity through the fragment's launcher.
 * Loading is hidden after a null decode, after launching, and on IOException.
 */
package app.draw.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

class LoadImageCoroutine(
    private val scope: CoroutineScope,
    private val url: String,
    private val fragment: HomeFragment
) {

    fun run() {
        try {
            val imageUrl = URL(url)
            val connection = imageUrl.openConnection()
            val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            // decodeStream yields null for data that is not a decodable image, and then nothing is
            // launched.
            if (bitmap == null) {
                fragment.hideLoading()
            } else {
                var quality = 100
                var base64 = ""
                // Lower the quality until the Base64 text fits; on failure an empty string is kept
                try {
                    var encoded = ""
                    // Quality 100 writes PNG, and each lower value writes JPEG, one step lower per
                    // pass. The limit of 3,000,000 characters holds roughly 2.2 MB of compressed
                    // bytes, because Base64 writes 4 characters per 3 bytes plus line breaks. If
                    // even quality 1 is too long, that last encoding is kept.
                    while (quality > 0) {
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        bitmap.compress(
                            if (quality == 100) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                            quality,
                            byteArrayOutputStream
                        )
                        val byteArray = byteArrayOutputStream.toByteArray()
                        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
                        if (encoded.length <= 3000000) {
                            break
                        }
                        quality -= 1
                    }
                    base64 = encoded
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Prefs.getInstance()
                Prefs.saveString("base64", base64)
                val intent = Intent(fragment.context, ViewResultActivity::class.java)
                // The launcher's callback reloads the native ad when ViewResultActivity returns.
                fragment.activityResultLauncher.launch(intent)
                Prefs.getInstance()
                Prefs.saveBoolean("IS_VIEW_RESULT", true)
                fragment.hideLoading()

            }

        } catch (e: IOException) {
            fragment.hideLoading()
            e.printStackTrace()
        }
    }
}
