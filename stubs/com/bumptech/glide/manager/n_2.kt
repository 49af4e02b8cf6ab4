// Stand-in for Facebook SDK request helpers (analytics SDK, not served; obfuscated
// com.bumptech.glide.manager.n_2): m gives the app's anonymous device id, kept in its preferences;
// y builds a Graph request that, with no server here, answers with an error.
package com.bumptech.glide.manager

import android.content.Context
import com.facebook.n_2 as FacebookException
import org.json.JSONObject
import java.util.UUID

class n_2 private constructor(val graphPath: String, val parameters: JSONObject?) {
    /** Runs the request: there is no server, so the response carries an error c. */
    fun c(): Response = Response(FacebookException("No Graph server to send $graphPath to", null))

    class Response(@JvmField val c: FacebookException?)

    companion object {
        @JvmStatic
        fun m(context: Context): String {
            val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            return prefs.getString("anonymousAppDeviceGUID", null)
                ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymousAppDeviceGUID", it).apply() }
        }

        // accessToken and callback are dropped, so no callback ever runs, whereas the SDK's
        // request passes the response to its callback.
        @JvmStatic
        fun y(accessToken: Any?, graphPath: String, parameters: JSONObject?, callback: Any?): n_2 = n_2(graphPath, parameters)
    }
}
