// Stand-in for CameraX's Futures helpers as obfuscated com.facebook.applinks.b_2: h hands the
// outcome of a future on to a completer (without passing a cancel back).
package com.facebook.applinks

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
    }
}
