// Stand-in for ExoPlayer's analytics collector as app.task.DelayedTask calls it (renamed
// mediacore.MediaCore): the events sent go nowhere.
package mediacore

class MediaCore {
    /** The time of the event about to be sent. */
    fun currentEventInfo(): Any? = android.os.SystemClock.elapsedRealtime()

    fun sendEvent(eventInfo: Any?, eventId: Int, event: Any?) {
    }
}
