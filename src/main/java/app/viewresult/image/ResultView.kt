/*
 * Callbacks that deliver a converted bitmap or report a failed request.
 */
package app.viewresult.image

import android.graphics.Bitmap

/** The result screen as its presenter and the conversion callback know it. */
interface ResultView {
    fun showBitmap(bitmap: Bitmap)

    fun onRequestFailed()
}
