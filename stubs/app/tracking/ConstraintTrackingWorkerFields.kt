// Stand-ins for the ConstraintTrackingWorker fields app.tracking.DelegatingRunnable kind 4 reads:
// workLock is its lock, constraintsUnmet whether constraints are unmet, resultFuture its result
// future. The served class keeps these private, so they are read by reflection.
package app.tracking

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

private fun ConstraintTrackingWorker.privateField(name: String): Any? =
    ConstraintTrackingWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ConstraintTrackingWorker.workLock: Any
    get() = privateField("lock")!!

val ConstraintTrackingWorker.constraintsUnmet: Boolean
    get() = privateField("areConstraintsUnmet") as Boolean

@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.resultFuture: SettableFuture<Any?>
    get() = privateField("future") as SettableFuture<Any?>
