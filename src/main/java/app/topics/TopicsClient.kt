/*
 * Builds a Topics client only when the device's ad services extension level allows it, and runs
 * each topics request in a coroutine on the main dispatcher, returning the result as a
 * ListenableFuture.
 */
package app.topics

import android.content.Context
import android.os.Build
import app.adservices.AdServicesLevel
import app.concurrent.FutureAdapter
import app.topics.manager.TopicsManagerImpl
import app.topics.manager.TopicsRequest
import com.facebook.appevents.i_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsClient(mTopicsManager: TopicsManagerImpl) {

    @JvmField
    val fields: TopicsManagerImpl = mTopicsManager

    fun getTopicsAsync(request: TopicsRequest): ListenableFuture<*> {
        // The coroutine starts at once on the main dispatcher; the adapter lets callers consume
        // the deferred result as a ListenableFuture.
        val completion = CoroutineScope(Dispatchers.Main).async {
            fields.c(request)
        }
        return FutureAdapter.toListenableFuture(completion)
    }

    companion object {
        @JvmStatic
        fun getTopicsManager(context: Context): TopicsClient? {
            val sdkInt = Build.VERSION.SDK_INT
            // Below Android R the level counts as 0, so those devices get no client.
            val level = if (sdkInt >= Build.VERSION_CODES.R) AdServicesLevel.current() else 0
            // The manager variant depends on the available ad services extension level
            val manager = if (level >= 5) {
                // Level 5 or above uses variant 1, exactly level 4 uses variant 0, and any lower
                // level returns null.
                TopicsManagerImpl(context, 1)
            } else if ((if (sdkInt >= Build.VERSION_CODES.R) AdServicesLevel.current() else 0) == 4) {
                TopicsManagerImpl(context, 0)
            } else {
                null
            }
            return if (manager != null) TopicsClient(manager) else null
        }
    }
}
