// Stand-ins for AppLovin's native ad internals (ads SDK, not served): no native ad is loaded.
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl

class b_2 {
    companion object {
        @JvmStatic
        fun e(loader: b_2?, ad: AppLovinNativeAdImpl?) {}
    }
}
