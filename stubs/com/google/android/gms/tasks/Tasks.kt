// Stand-ins for Play services' Task API (not served): a task that is already complete with a
// result, and the two continuation kinds.
package com.google.android.gms.tasks

open class Task<T>(private val result: T?) {
    fun isComplete() = true

    fun getResult(): T? = result
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

fun interface SuccessContinuation<T, R> {
    fun then(result: T?): Task<R>
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T?): Task<T> = Task(result)
}
