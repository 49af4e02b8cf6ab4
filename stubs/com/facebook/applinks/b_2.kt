// Stand-in for CameraX's Futures helpers as obfuscated com.facebook.applinks.b_2: h hands the
// outcome of a future on to a completer (without passing a cancel back); j is Futures.transform, a
// future of the function's result once the input future completes (the function runs on the
// given executor).
package com.facebook.applinks

import androidx.arch.core.util.Function
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import futures.Completer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class b_2 private constructor() {
    companion object {
        @JvmStatic
        fun h(propagateCancellation: Boolean, input: ListenableFuture<*>, completer: Completer<Any?>, executor: Executor) {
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
        fun <I, O> j(input: ListenableFuture<I>, function: Function<I, O>, executor: Executor): ListenableFuture<O> {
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
