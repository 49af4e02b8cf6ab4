// Stand-ins for WorkManager's SettableFuture and AbstractFuture's cancellation marker (renamed
// app.futures.*): value holds the result, or a CancellationMarker once cancelled; setFuture takes
// its result from another future when that one completes.
package app.futures

import com.google.common.util.concurrent.ListenableFuture

class CancellationMarker(val wasInterrupted: Boolean)

class ResultFuture {
    @Volatile
    var value: Any? = null
        private set

    private val done get() = value != null

    @Synchronized
    fun set(result: Any?): Boolean {
        if (done) return false
        value = result ?: Unit
        return true
    }

    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (done) return false
        value = CancellationMarker(mayInterruptIfRunning)
        return true
    }

    /**
     * In Guava, setFuture holds the future pending until the source completes, but this stub does
     * not, so a set or cancel made before then wins.
     */
    fun setFuture(future: ListenableFuture<*>): Boolean {
        if (done) return false
        future.addListener({
            if (future.isCancelled) cancel(false) else set(runCatching { future.get() }.getOrElse { it })
        }, Runnable::run)
        return true
    }
}
