// Stand-in for ExoPlayer's analytics collector as app.task.DelayedTask calls it (renamed
// mediacore.MediaCore): events are kept in the order sent.
package mediacore

class MediaCore {
    val sent = ArrayList<Triple<Any?, Int, Any?>>()

    /** The time of the event about to be sent. */
    fun currentEventInfo(): Any? = android.os.SystemClock.elapsedRealtime()

    fun sendEvent(eventInfo: Any?, eventId: Int, event: Any?) {
        sent.add(Triple(eventInfo, eventId, event))
    }
}
