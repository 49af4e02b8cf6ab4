/*
 * Turns a long press on the browser WebView into a base64 image string for
 * SelectImageDialogFragment. If the hit-test extra parses as a URL, the image is downloaded and
 * decoded on the IO dispatcher and re-encoded until its base64 is at most 3,000,000 characters,
 * and then the dialog is shown on the main thread. Any other extra is treated as a data URI, and
 * the text after its last comma is passed on directly. The loading indicator is hidden after the
 * dialog is shown, when decoding gives null, or on an IOException.
 */
package app.browser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.dialog.SelectImageDialogFragment
import app.render.MultiAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

class ImageLongClickListener(private val presenter: BrowserPresenter) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val result = (v as WebView).hitTestResult
        // The hit type is not checked, so any non-empty extra, such as a link target, goes on to
        // the parsing step.
        if (result?.extra != null) {
            if (result.extra!!.isNotEmpty()) {
                // Any exception from URL or toURI marks the extra as not a URL, which sends it to
                // the data-URI branch.
                val isUrl = try {
                    URL(result.extra).toURI()
                    true
                } catch (e: Exception) {
                    false
                }
                if (isUrl) {
                    val currentUrl = result.extra!!
                    (presenter.view as BrowserFragment).showLoading()
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.IO) {
                            try {
                                // use closes the stream, and decodeStream returns null for bytes
                                // it cannot decode, which is handled by the else branch.
                                val bitmap = URL(currentUrl).openConnection().inputStream.use { BitmapFactory.decodeStream(it) }
                                if (bitmap != null) {
                                    var base64 = ""
                                    var quality = 100
                                    var hasError = false
                                    // Lower the quality (JPEG below 100) until the encoded image fits the size limit
                                    while (quality > 0) {
                                        try {
                                            val byteArray = ByteArrayOutputStream()
                                            // The first pass at quality 100 is a PNG. Each
                                            // oversized result after that lowers the quality by
                                            // one and switches to JPEG, so a too-large PNG is
                                            // retried as JPEG 99, then 98, and so on.
                                            bitmap.compress(if (quality == 100) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, byteArray)
                                            base64 = Base64.encodeToString(byteArray.toByteArray(), Base64.DEFAULT)
                                            // Base64 writes four characters for every three bytes,
                                            // so this limit is roughly 2,250,000 compressed bytes.
                                            // If quality reaches 0, the last oversized string is
                                            // kept.
                                            if (base64.length > 3_000_000) {
                                                quality--
                                            } else {
                                                break
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            hasError = true
                                            break
                                        }
                                    }
                                    // A compression failure sends an empty string to the dialog
                                    // instead of a partial result.
                                    if (hasError) base64 = ""
                                    val fragment = presenter.view as BrowserFragment
                                    // Fragment transactions need the main thread, so only the
                                    // dialog display switches context.
                                    withContext(Dispatchers.Main) { SelectImageDialogFragment(MultiAction(2, fragment, base64))
                                        .show(fragment.childFragmentManager, "SelectImageDialog") }
                                    fragment.hideLoading()
                                } else {
                                    (presenter.view as BrowserFragment).hideLoading()
                                }
                            } catch (e: IOException) {
                                (presenter.view as BrowserFragment).hideLoading()
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // For "data:image/png;base64,<payload>" only <payload> is kept. A string with
                    // no comma is passed on whole. This branch shows no loading indicator.
                    val base64Url = result.extra!!.split(",")
                    val base64 = base64Url[base64Url.size - 1]
                    val fragment = presenter.view as BrowserFragment
                    SelectImageDialogFragment(MultiAction(2, fragment, base64))
                        .show(fragment.childFragmentManager, "SelectImageDialog")
                }
            }
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-click
        // handling still runs.
        return false
    }
}
