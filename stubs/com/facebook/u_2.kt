// Stand-in for the Facebook SDK's FacebookSdk settings (analytics SDK, not served; obfuscated
// com.facebook.u_2), with every member the tree reads: a (the object its crash guard watches),
// b() (the application id, none here), f (whether event data use is limited), i (the request-code
// offset), p and q (the web domains).
package com.facebook

import android.content.Context

class u_2 private constructor() {
    companion object {
        @JvmField val a = u_2::class.java
        @JvmField var i = 0xface
        @JvmField var p = "facebook.com"
        @JvmField var q = "facebook.com"

        /**
         * Never set, so b() always gives null, whereas the SDK reads the id from the manifest.
         */
        private var applicationId: String? = null

        @JvmStatic
        fun b(): String? = applicationId

        @JvmStatic
        fun f(context: Context): Boolean =
            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false)
    }
}
