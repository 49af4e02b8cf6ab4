// Stand-in for the ironSource SDK's event record (ads SDK, not served).
package com.ironsource.environment.events

import org.json.JSONObject

class EventData(val eventId: Int, val timestamp: Long, val additionalData: JSONObject)
