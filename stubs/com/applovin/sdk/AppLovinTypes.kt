// Stand-ins for AppLovin SDK types (ads SDK, not served): no ad, token or initialization exists here.
package com.applovin.sdk

interface AppLovinAd

fun interface AppLovinBidTokenCollectionListener {
    fun onBidTokenCollected(token: String)
}

class AppLovinSdkInitializationConfiguration(val sdkKey: String?)
