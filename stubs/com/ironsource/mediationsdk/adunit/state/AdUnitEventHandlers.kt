// Stand-ins for the ironSource SDK's per-ad-unit event handlers (ads SDK, not served); each only
// keeps the reporter it reports through.
package com.ironsource.mediationsdk.adunit.state

class InterstitialEventHandler(val reporter: AdUnitEventReporter)

class RewardedEventHandler(val reporter: AdUnitEventReporter)

class BannerEventHandler(val reporter: AdUnitEventReporter)

class NativeAdEventHandler(val reporter: AdUnitEventReporter)

class OfferwallEventHandler(val reporter: AdUnitEventReporter)

class ImpressionEventHandler(val reporter: AdUnitEventReporter)
