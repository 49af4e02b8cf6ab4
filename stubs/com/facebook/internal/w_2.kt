// Stand-in for the Facebook SDK's FetchedAppSettingsManager (analytics SDK, not served; obfuscated
// com.facebook.internal.w_2): no server is asked, so no settings are ever fetched.
package com.facebook.internal

class w_2 private constructor(@JvmField val b: Int) {
    companion object {
        private val fetched = HashMap<String, w_2>()

        /** The settings fetched for the application id, null while none were. */
        @JvmStatic
        fun b(applicationId: String?): w_2? = applicationId?.let { fetched[it] }
    }
}
