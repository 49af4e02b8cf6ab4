// Stand-in for CameraX's Futures helpers (obfuscated com.facebook.applinks.b_2): propagate hands the
// outcome of a future on to a completer (passing a cancel back only when asked); transform is a
// future of the function's result once the input future completes (the function runs on the given
// executor).
package futures

import androidx.arch.core.util.Function
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class Futures private constructor() {
    companion object {
        @JvmStatic
        fun propagate(propagateCancellation: Boolean, input: ListenableFuture<*>, completer: Completer<Any?>, executor: Executor) {
            input.addListener({
                if (input.isCancelled) {
                    completer.setCancelled()
                } else {
                    try {
                        completer.set(input.get())
                    } catch (e: ExecutionException) {
                        completer.setException(e.cause ?: e)
                    }
                }
            }, executor)
            if (propagateCancellation) completer.future.addListener({ if (completer.future.isCancelled) input.cancel(true) }, executor)
        }

        @JvmStatic
        fun <I, O> transform(input: ListenableFuture<I>, function: Function<I, O>, executor: Executor): ListenableFuture<O> {
            val output = ResolvableFuture.create<O>()
            input.addListener({
                try {
                    output.set(function.apply(input.get()))
                } catch (e: ExecutionException) {
                    output.setException(e.cause ?: e)
                } catch (e: RuntimeException) {
                    output.setException(e)
                }
            }, executor)
            return output
        }
    }
}
