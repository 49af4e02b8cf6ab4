// Stand-in for WorkManager's WorkForegroundRunnable (renamed app.foreground.ForegroundTask): the
// work's future and the worker whose foreground info is asked for.
package app.foreground

import app.futures.ResultFuture
import com.google.common.util.concurrent.ListenableFuture

class ForegroundTask(val worker: Worker, val future: ResultFuture = ResultFuture()) {
    fun interface Worker {
        fun getForegroundInfoAsync(): ListenableFuture<*>
    }
}
