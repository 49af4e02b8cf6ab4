// Stand-in for AndroidX Privacy Sandbox's coroutine-to-future adapter (renamed
// app.concurrent.FutureAdapter): the Deferred's outcome as a ListenableFuture, through the served
// CallbackToFutureAdapter.
package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object FutureAdapter {
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> toListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion { error ->
                when (error) {
                    null -> completer.set(deferred.getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(error)
                }
            }
            deferred
        }
}
