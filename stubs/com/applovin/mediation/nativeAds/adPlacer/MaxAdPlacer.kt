// Stand-in for AppLovin MAX's MaxAdPlacer (ads SDK, not served): places no ad; its helper does
// nothing.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    companion object {
        @JvmStatic
        fun a(placer: MaxAdPlacer?, position: Int) {}
    }
}
