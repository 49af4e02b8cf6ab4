// Stand-ins for the obfuscated member names app.tracking.DelegatingRunnable kind 4 reads on the
// served ConstraintTrackingWorker (c = its lock, d = whether constraints are unmet, f = its result
// future). The served class keeps these private, so they are read by reflection.
package app.tracking

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

private fun ConstraintTrackingWorker.privateField(name: String): Any? =
    ConstraintTrackingWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ConstraintTrackingWorker.c: Any
    get() = privateField("lock")!!

val ConstraintTrackingWorker.d: Boolean
    get() = privateField("areConstraintsUnmet") as Boolean

@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.f: SettableFuture<Any?>
    get() = privateField("future") as SettableFuture<Any?>
