// Stand-ins for AppLovin mediation adapter listeners (ads SDK, not served): no ad view is shown.
package com.applovin.mediation.adapters

import com.applovin.sdk.AppLovinAd

class AppLovinAdapterAdViewListener {
    companion object {
        @JvmStatic
        fun a(listener: AppLovinAdapterAdViewListener?, ad: AppLovinAd?) {}
    }
}

class NimbusMediationAdapter {
    class NimbusAdapterAdViewListener {
        companion object {
            @JvmStatic
            fun a(listener: NimbusAdapterAdViewListener?, ad: AppLovinAd?) {}
        }
    }
}
