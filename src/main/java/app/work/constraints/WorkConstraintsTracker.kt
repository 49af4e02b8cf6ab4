/*
 * Decides whether work specs are blocked by device conditions, using seven constraint controllers
 * built from one shared tracker set; four of them watch the network tracker. Every operation holds
 * the same lock, so queries, re-registration and resets do not interleave. isUnconstrained asks
 * the controllers in array order which one, if any, blocks a given spec. replaceTrackedWorkSpecs
 * detaches this tracker from the controllers, gives each the new specs, then attaches itself
 * again. reset clears each controller that has matching specs and removes it from its tracker.
 */
package app.work.constraints

import androidx.work.Logger
import app.shared.TrackerSet
import app.work.controllers.BaseConstraintController
import app.work.controllers.NetworkController
import app.work.controllers.NetworkRoamingController
import app.work.controllers.TrackerController
import app.work.trackers.ReceiverStateTracker
import app.work.trackers.StateTracker

class WorkConstraintsTracker(trackers: TrackerSet, listener: ConstraintsListener?) {

    val listener: ConstraintsListener?
    val controllers: Array<BaseConstraintController>
    /**
     * This is the monitor held by all three operations.
     */
    val lock: Any

    init {
        // Array order is the order isUnconstrained checks, so when several controllers block a
        // spec, the earliest one here is the one logged.
        this.controllers = arrayOf(
            TrackerController(trackers.chargingTracker as StateTracker, 0),
            TrackerController(trackers.batteryTracker as ReceiverStateTracker),
            TrackerController(trackers.storageTracker as StateTracker, 4),
            TrackerController(trackers.networkTracker as StateTracker, 2),
            TrackerController(trackers.networkTracker as StateTracker, 3),
            NetworkController(trackers.networkTracker as StateTracker),
            NetworkRoamingController(trackers.networkTracker as StateTracker)
        )
        this.listener = listener
        this.lock = Any()
    }

    /**
     * Returns false when any controller has a current value, judges that value constrained and
     * lists the spec among its matching IDs; for example, if the storage controller and a network
     * controller both match, the storage controller is found first and logged.
     */
    fun isUnconstrained(workSpecId: String): Boolean {
        val lock = this.lock
        synchronized(lock) {
            val controllers = this.controllers
            var i = 0
            val length = controllers.size
            var result: BaseConstraintController? = null
            while (i < length) {
                val constraintController = controllers[i]
                val currentValue = constraintController.currentValue
                // A controller that has no current value yet never blocks.
                val extra = if (currentValue != null) {
                    val flag = constraintController.isConstrained(currentValue)
                    if (flag && constraintController.matchingWorkSpecIds.contains(workSpecId)) constraintController else null
                } else {
                    null
                }
                if (extra != null) {
                    result = extra
                    break
                }
                i++
            }
            // Only the blocking case is logged, and the message names the controller's class.
            if (result != null) {
                val logger = Logger.get()
                val tag = WorkConstraintsTag.TAG
                StringBuilder().apply {
                    append("Work ")
                    append(workSpecId)
                    append(" constrained by ")
                    append(result.javaClass.simpleName)
                }.toString()
                    .also { message -> logger.debug(tag, message) }
            }
            // True only when the scan found no blocking controller.
            return result == null
        }
    }

    fun replaceTrackedWorkSpecs(workSpecs: Iterable<*>) {
        synchronized(lock) {
            val array = this.controllers
            val length = array.size
            for (i in 0 until length) {
                val controller = array[i]
                // Only controllers that currently have a callback are detached, and each is
                // notified with its current value.
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }
            val controllers = this.controllers
            val controllerCount = controllers.size
            for (i in 0 until controllerCount) {
                val controller = controllers[i]
                // Specs are replaced while the controllers are detached from this tracker.
                controller.replace(workSpecs)
            }
            val reattached = this.controllers
            val reattachedCount = reattached.size
            for (i in 0 until reattachedCount) {
                val controller = reattached[i]
                // Compared by identity; each controller not already pointing at this tracker is
                // attached and notified with its current value.
                if (controller.callback !== this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            for (constraintController in this.controllers) {
                val workSpecs = constraintController.matchingWorkSpecs
                // Controllers with no matching specs are skipped and keep any tracker listener;
                // the others lose their specs and stop listening to their tracker.
                if (workSpecs.isEmpty()) continue
                workSpecs.clear()
                val tracker = constraintController.tracker
                tracker.removeListener(constraintController)
            }
        }
    }
}
