// Stand-in for WorkManager's Trackers (renamed app.shared.TrackerSet): one tracker per condition.
package app.shared

import app.work.trackers.ReceiverStateTracker
import app.work.trackers.StateTracker

class TrackerSet(
    val chargingTracker: StateTracker = StateTracker(),
    val batteryTracker: ReceiverStateTracker = ReceiverStateTracker(),
    val storageTracker: StateTracker = StateTracker(),
    val networkTracker: StateTracker = StateTracker(),
)
