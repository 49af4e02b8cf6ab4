// Stand-ins for WorkManager's ConstraintTracker and BroadcastReceiverConstraintTracker (renamed
// app.work.trackers.*): the latest state of one device condition and the controllers told of it.
package app.work.trackers

import app.work.controllers.BaseConstraintController

open class StateTracker {
    val listeners = LinkedHashSet<BaseConstraintController>()

    var currentState: Any? = null
        set(value) {
            field = value
            for (listener in listeners.toList()) listener.currentValue = value
        }

    fun addListener(listener: BaseConstraintController) {
        if (listeners.add(listener)) listener.currentValue = currentState
    }

    fun removeListener(listener: BaseConstraintController) {
        listeners.remove(listener)
    }
}

open class ReceiverStateTracker : StateTracker()
