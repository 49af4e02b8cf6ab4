// Stand-in for CameraX's Futures.transform (obfuscated com.facebook.applinks.b_2.j): a future of the
// function's result once the input future completes; the function runs on the given executor.
package com.facebook.applinks

import androidx.arch.core.util.Function
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object b_2 {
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
