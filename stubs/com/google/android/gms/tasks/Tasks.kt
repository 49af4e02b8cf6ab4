// Stand-ins for Play services' Task API (not served), beside the Task stand-in: a task already
// complete with a result or with a failure, and the two continuation kinds.
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

fun interface SuccessContinuation<T, R> {
    fun then(result: T?): Task<R>
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T?): Task<T> = Task(result, null)

    @JvmStatic
    fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
}
