// Stand-ins for Facebook SDK helpers (analytics SDK, not served; renamed app.diagnostics.*): the
// attribution identifiers (none on this device) and the SDK's debug log.
package app.diagnostics

import android.content.Context
import android.util.Log

object SdkHelpers {
    class AttributionIdentifiers(val attributionId: String?, val androidAdvertiserId: String?, val limitTracking: Boolean)

    @JvmStatic
    fun attributionIdentifiers(context: Context) = AttributionIdentifiers(null, null, true)

    @JvmStatic
    fun log(behavior: Any, tag: String, message: String) {
        /**
         * Always logs; Facebook's Logger logs only enabled behaviors.
         */
        Log.d(tag, "[$behavior] $message")
    }
}
