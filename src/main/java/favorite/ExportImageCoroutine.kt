/*
 * Downloads the picture at imageUrl off the main thread, re-encodes it as Base64 text that fits
 * the size limit, stores that text in Prefs under "base64" and opens ViewResultActivity from the
 * presenter's fragment. The loading indicator is hidden on each path: a failed decode, success, or
 * any exception. The presenter's view must be a FavoriteFragment, since every branch casts it.
 */
package favorite

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.net.URL

class ExportImageCoroutine(private val imageUrl: String, private val presenter: FavoritePresenter, cont: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        withContext(Dispatchers.IO) {
                try {
                    // use closes the download stream, and decodeStream returns null when the bytes
                    // aren't a decodable image.
                    val photoBmp = URL(imageUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    if (photoBmp==null){
                        (presenter.view as FavoriteFragment).hideLoading()
                        return@withContext
                    }
                    val maxSize = 3000000
                    var base64ImageString = ""

                    // Lower the quality until the encoded image fits the size limit
                    try {
                        var encoded = ""
                        // Quality 100 tries lossless PNG, then JPEG from 99 down to 1. For
                        // example, a PNG of 4,000,000 characters followed by a JPEG at 99 of
                        // 2,500,000 stops the loop at 99.
                        for (quality in 100 downTo 1) {
                            val baos = ByteArrayOutputStream()
                            photoBmp.compress(if (quality == 100) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, baos)
                            encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                            if (encoded.length <= maxSize) {
                                break
                            }
                        }
                        // If even quality 1 is too long, its string is still kept.
                        base64ImageString = encoded
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    // Empty when compression threw.
                    Prefs.getInstance().saveString("base64", base64ImageString)
                    val fragment = presenter.view as FavoriteFragment
                    val intent = Intent(fragment.context,ViewResultActivity::class.java)
                    fragment.startActivity(intent)
                    (presenter.view as FavoriteFragment).hideLoading()
                } catch (e: Exception) {
                    // Also a screen left before the download ended: the detached fragment can't
                    // open the result screen.
                    (presenter.view as FavoriteFragment).hideLoading()
                    e.printStackTrace()
                }
            }
    }
}
