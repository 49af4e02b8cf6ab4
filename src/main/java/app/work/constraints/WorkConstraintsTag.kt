package app.work.constraints

import androidx.work.s_2

abstract class WorkConstraintsTag {
    companion object {
        /**
         * Built once through the logger and shared by every tracker log line.
         */
        @JvmField
        val TAG: String = s_2.f("WorkConstraintsTracker")
    }
}
