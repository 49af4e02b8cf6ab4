// Stand-ins for the Facebook SDK's activity-session tracking (analytics SDK, not served; renamed
// session.*): the session lives in memory and its start and end go to the log.
package session

import android.content.Context
import android.util.Log

class SessionInfo(val sessionStartTime: Long?, var sessionLastEventTime: Long?) {
    var interruptionCount = 0

    /**
     * Empty; the Facebook SDK saves the session times and interruption count to shared
     * preferences.
     */
    fun writeSessionToDisk() {
    }
}

object SessionTracker {
    var sessionInfo: SessionInfo? = null
    var appId: String? = null
}

object SessionLogger {
    fun logSessionStart(activityName: String, appId: String?, context: Context) {
        Log.d("SessionLogger", "session start in $activityName for $appId")
    }

    fun logSessionEnd(activityName: String, sessionInfo: SessionInfo?, appId: String?) {
        Log.d("SessionLogger", "session end in $activityName for $appId after ${sessionInfo?.interruptionCount} interruptions")
    }
}
