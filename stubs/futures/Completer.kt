// Stand-ins for CameraX's CallbackToFutureAdapter.Completer and Resolver (renamed futures.*): the
// completer settles a served ResolvableFuture.
package futures

import androidx.concurrent.futures.ResolvableFuture

class Completer<T>(@JvmField val future: ResolvableFuture<T> = ResolvableFuture.create()) {
    fun set(value: T): Boolean = future.set(value)

    fun setException(t: Throwable): Boolean = future.setException(t)

    fun setCancelled(): Boolean = future.cancel(true)
}

fun interface Resolver<T> {
    @Throws(Exception::class)
    fun attachCompleter(completer: Completer<T>): Any?
}
