/*
 * Holds the prefixed WorkManager log tag used by the constraints tracker's debug messages.
 */
package app.work.constraints

import androidx.work.Logger

abstract class WorkConstraintsTag {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
