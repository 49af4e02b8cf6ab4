/*
 * Downloads an image from a URL, re-encodes it as Base64 text under a length limit and stores the
 * text in Prefs under "base64". It then opens ViewResultActivity. If the download fails or the
 * stream does not decode to a bitmap, it hides the loading indicator and returns without saving or
 * opening anything.
 */
package app.booth

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

/**
 * Performs a blocking network read, so it must run off the main thread, as launchBoothUpload does
 * on the IO dispatcher.
 */
fun uploadBoothImage(url: String, activity: BoothActivity) {
    val bitmap = try {
        URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        activity.hideLoading()
        e.printStackTrace()
        return
    } ?: run {
        // decodeStream returns null when the bytes are not an image, and that case also ends
        // without saving.
        activity.hideLoading()
        return
    }

    val format = Bitmap.CompressFormat.PNG
    var result = ""
    var quality = 100
    // The limit counts Base64 characters, including the line breaks that Base64.DEFAULT inserts,
    // not raw bytes.
    val streamLength = 3000000
    var failed = false

    // Lower the quality until the Base64 text fits; the last encoding is kept when none fits
    while (quality > 0) {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The first pass uses lossless PNG at 100. Each later pass uses JPEG at quality 99, 98
            // and so on. For example, if the PNG text is 4,000,000 characters, the next try is
            // JPEG at 99.
            bitmap.compress(if (quality == 100) format else Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
            result = encoded

            if (encoded.length > streamLength) {
                quality--
                continue
            } else {
                break
            }
        } catch (t: Exception) {
            t.printStackTrace()
            failed = true
            break
        }
    }

    // If compression throws, an empty string is saved in place of any partial encoding.
    if (failed) result = ""

    try {
        Prefs.getInstance()
        Prefs.saveString("base64", result)

        val intent = Intent(activity, ViewResultActivity::class.java)
        activity.startActivity(intent)
        activity.hideLoading()
    } catch (e: IOException) {
        activity.hideLoading()
        e.printStackTrace()
    }
}
