// Stand-in for the ironSource SDK's IronSource (ads SDK, not served): only its ad-unit kinds.
package com.ironsource.mediationsdk

class IronSource private constructor() {
    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }
}
