// Stand-in for AndroidX's CallbackToFutureAdapter.Completer as its fields are read (renamed
// app.futures.Completer): it settles the served ResolvableFuture it holds.
package app.futures

import androidx.concurrent.futures.ResolvableFuture

class Completer(@JvmField var tag: Any? = null) {
    class SafeFuture(@JvmField val delegate: ResolvableFuture<Any?> = ResolvableFuture.create())

    @JvmField var future: SafeFuture? = SafeFuture()
    @JvmField var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()
    @JvmField var attemptedSetting = false

    /**
     * In AndroidX, a successful set clears tag, future and cancellationFuture, but this stub
     * leaves them in place.
     */
    fun set(value: Any?): Boolean {
        attemptedSetting = true
        return future?.delegate?.set(value) == true
    }

    fun setException(t: Throwable): Boolean {
        attemptedSetting = true
        return future?.delegate?.setException(t) == true
    }
}
