/*
 * Handles taps on gallery items by opening ViewResultActivity with the chosen image's Uri set as
 * the intent data. The kind given at construction decides how param is read. Kind 0 treats it as a
 * SampleGalleryModel whose path names an app asset, and that asset is first copied to a cache
 * file. Any other kind treats it as a GalleryModel and passes its contentUri through unchanged.
 * GalleryPresenter builds one instance of each kind and attaches them to its two adapters.
 */
package app.telrotor

import android.content.Intent
import android.net.Uri
import app.gallery.GalleryModel
import app.gallery.SampleGalleryModel
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import app.base.BasePresenter
import media.codec.CodecUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GalleryItemCallback(
    val presenter: GalleryPresenter,
    val kind: Int,
) : CodecUtil() {

    override fun onEvent(eventId: Int, param: Any?) {
        // Only kind chooses the branch here; eventId is never read.
        when (kind) {
            0 -> {
                val model = param as SampleGalleryModel
                // Both branches check canClick first, so a rejected tap neither logs an
                // event nor opens a screen.
                if (BasePresenter.canClick()) {
                    presenter.logSelectEvent()
                    val activity = presenter.activity
                    val assetPath = model.path
                    var uri: Uri? = null
                    // Copy the sample asset into the cache dir so it can be passed on as a file Uri
                    try {
                        val inputStream = activity.assets.open(assetPath)
                        // Each sample tap writes to the same cache file name, so it replaces the
                        // copy left by the previous tap.
                        val outFile = File(activity.cacheDir, "temp_asset_file")
                        val outputStream = FileOutputStream(outFile)
                        val buffer = ByteArray(1024)
                        var count: Int
                        // The loop copies 1024 bytes at a time and stops once read returns zero or
                        // a negative end-of-stream value.
                        while (inputStream.read(buffer).also { count = it } > 0) {
                            outputStream.write(buffer, 0, count)
                        }
                        inputStream.close()
                        outputStream.close()
                        uri = Uri.fromFile(outFile)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }

                    // If opening or copying the asset throws, uri stays null and no screen is
                    // opened.
                    if (uri != null) {
                        val viewActivity = presenter.view as GalleryActivity
                        val target = ViewResultActivity::class.java
                        val intent = Intent(viewActivity, target)
                        intent.data = uri
                        viewActivity.startActivity(intent)
                    }
                }
            }
            else -> {
                val model = param as GalleryModel
                if (BasePresenter.canClick()) {
                    presenter.logSelectEvent()
                    val viewActivity = presenter.view as GalleryActivity
                    val target = ViewResultActivity::class.java
                    val intent = Intent(viewActivity, target)
                    intent.data = model.contentUri
                    viewActivity.startActivity(intent)
                }
            }
        }
    }
}
