/*
 * A suspend block that, when a coroutine runs it, builds an ImageEncodeAction for the picked uri
 * and returns what its encodeImage returns.
 */
package market

import android.net.Uri
import app.market.ImageEncodeAction
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The image picker's result, run off the main thread: the picked image is encoded and drawn. */
class MarketResultBlock(
    private val activity: MarketActivity,
    private val uri: Uri,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new action is made on every invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) = ImageEncodeAction(activity, uri).encodeImage()
}
