// Stand-in for the ads SDK's check that ads may be requested and the app's cached "native_all" ad,
// which R8 put in one class (obfuscated com.facebook.appevents.g_2): canRequestAds answers no (no ad
// loads here); cachedNativeAd is the ad HomeActivity loads once, none here.
package com.facebook.appevents

import android.content.Context

class g_2 private constructor() {
    companion object {
        @JvmStatic
        fun canRequestAds(context: Context): Boolean = false

        @JvmField
        var cachedNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    }
}
