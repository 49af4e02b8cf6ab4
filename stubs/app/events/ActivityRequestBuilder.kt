// Stand-ins for the Facebook SDK's AppEventsLoggerUtility (analytics SDK, not served; renamed
// app.events.*): the JSON body of an activity event.
package app.events

import android.content.Context
import app.diagnostics.SdkHelpers
import org.json.JSONObject

enum class ActivityType(val eventName: String) {
    MOBILE_INSTALL_EVENT("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS"),
}

object ActivityRequestBuilder {
    @JvmStatic
    fun build(
        type: ActivityType,
        identifiers: SdkHelpers.AttributionIdentifiers?,
        anonymousAppDeviceGuid: String?,
        limitEventUsage: Boolean,
        context: Context,
    ): JSONObject = JSONObject().apply {
        // The Facebook SDK's event body also carries the advertiser id, app version details and
        // user data, but this stub writes only these five fields.
        put("event", type.eventName)
        identifiers?.attributionId?.let { put("attribution", it) }
        put("anon_id", anonymousAppDeviceGuid)
        put("application_tracking_enabled", !limitEventUsage)
        put("application_package_name", context.packageName)
    }
}
