// Stand-ins for the ironSource SDK's event sinks (ads SDK, not served): nothing is sent anywhere;
// each tracked event is written to the log.
package com.ironsource.mediationsdk.events

import android.util.Log
import com.ironsource.environment.events.EventData

interface EventReporter {
    fun track(data: EventData)
}

class DefaultEventReporter internal constructor(private val tag: String) : EventReporter {
    override fun track(data: EventData) {
        Log.d(tag, "event ${data.eventId} at ${data.timestamp}: ${data.additionalData}")
    }

    companion object {
        @JvmStatic
        fun create(): EventReporter = DefaultEventReporter("IronSourceEvents")
    }
}

object OfferwallEventReporter {
    @JvmStatic
    fun create(): EventReporter = DefaultEventReporter("IronSourceOfferwallEvents")
}
