// Stand-in for WorkManager's WorkerWrapper as DelegatingRunnable kind 1 reads it (renamed
// app.work.WorkRunner): the future of the work it runs.
package app.work

import app.futures.ResultFuture

class WorkRunner(val future: ResultFuture = ResultFuture())
