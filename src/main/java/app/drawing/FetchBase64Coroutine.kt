/*
 * Fetches the sticker picture's Base64 text in a child coroutine of the given scope and stores it
 * on the activity. It then switches to the main dispatcher to decode and show the sticker, since
 * DecodeStickerCoroutine touches views.
 */
package app.drawing

import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Because it is a suspend function of CoroutineScope, an instance can be handed straight to a
 * coroutine builder; invoke just forwards to run.
 */
internal class FetchBase64Coroutine(private val activity: DrawingActivity) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

     suspend fun run(scope: CoroutineScope) {
        val deferred = scope.async { fetchBase64Data() }
        // pictureBase64 has to be set first, because DecodeStickerCoroutine reads it.
        activity.pictureBase64 = deferred.await()
        withContext(Dispatchers.Main) {
            DecodeStickerCoroutine(activity).run()
        }
    }
}
