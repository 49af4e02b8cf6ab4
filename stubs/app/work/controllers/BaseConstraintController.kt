// Stand-ins for WorkManager's constraint controllers (renamed app.work.controllers.*): each keeps
// the work specs waiting on one condition and the tracker's latest value; a value other than true
// (charging, battery not low, storage not low, network connected...) constrains.
package app.work.controllers

import app.work.trackers.ReceiverStateTracker
import app.work.trackers.StateTracker

abstract class BaseConstraintController(val tracker: StateTracker) {
    val matchingWorkSpecs = ArrayList<Any?>()
    val matchingWorkSpecIds = LinkedHashSet<String>()
    var callback: Any? = null
    var currentValue: Any? = null

    /** The same value, under the name DelegatingRunnable kind 2 writes it by. */
    var latestValue: Any? by ::currentValue

    open fun isConstrained(value: Any): Boolean = value != true

    /**
     * In WorkManager, only specs that have this controller's constraint are kept and the callback
     * is updated, but this stub keeps every spec, takes ids from toString and updates no callback.
     */
    fun replace(workSpecs: Iterable<*>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        for (spec in workSpecs) {
            matchingWorkSpecs.add(spec)
            matchingWorkSpecIds.add(spec.toString())
        }
        if (matchingWorkSpecs.isEmpty()) tracker.removeListener(this) else tracker.addListener(this)
    }

    /** The tracker passed as callback here implements no update callback, so nobody is told. */
    @Suppress("UNUSED_PARAMETER")
    fun updateCallback(callback: Any?, value: Any?) {
    }
}

class TrackerController(tracker: StateTracker, val kind: Int) : BaseConstraintController(tracker) {
    constructor(tracker: ReceiverStateTracker) : this(tracker, 1)
}

class NetworkController(tracker: StateTracker) : BaseConstraintController(tracker)

class NetworkRoamingController(tracker: StateTracker) : BaseConstraintController(tracker)
