/*
 * A suspend block that hands uri to Glide for imageView and returns Glide's target right away. The
 * picture arrives later, and Glide requires this call on the main thread.
 */
package app.util

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the device picture at [uri] into [imageView] (a gallery row). */
class ImageLoadCoroutine(
    private val imageView: ImageView,
    private val uri: Uri?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        Glide.with(imageView.context).load(uri).into(imageView)
}
