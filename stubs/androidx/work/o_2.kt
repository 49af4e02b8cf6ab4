// Stand-in for WorkManager's Result.retry() value (obfuscated androidx.work.o_2): the served Retry result.
package androidx.work

typealias o_2 = ListenableWorker.Result.Retry
