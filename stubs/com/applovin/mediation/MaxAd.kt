// Stand-ins for AppLovin MAX's ad and revenue listener (ads SDK, not served): no ad is ever paid for here.
package com.applovin.mediation

interface MaxAd {
    fun getRevenue(): Double

    fun getNetworkName(): String?

    fun getAdUnitId(): String?
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
