/*
 * Runs the sticker steps in turn: fetch base64 text into the activity, decode it, frame it on a
 * white rounded card, then show it. Each async is awaited at once, so decoding always sees
 * pictureBase64 already set; only showing switches to the main thread.
 */
package app.drawing.trace

import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import app.drawing.fetchBase64Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoadStickerCoroutine(
    private val activity: DrawingTraceActivity,
    private val scope: CoroutineScope
) {
    suspend fun load() {
        activity.pictureBase64 = scope.async { fetchBase64Data() }.await()
        val bitmap = scope.async { DecodeStickerBitmap(activity).decode() }.await()
        val rounded = scope.async { RoundedStickerBitmap(activity, bitmap).round() }.await()

        withContext(Dispatchers.Main) {
            ApplyStickerBitmap(activity, rounded).show()
        }
    }
}
