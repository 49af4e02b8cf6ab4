// Stands in for the ads SDK's interstitial load callback as the app creates it: kind 1 keeps the
// loaded ad as the back interstitial, other kinds as the item interstitial. No ad loads here.
package app.ads

import app.util.AdConfig
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialCallback(private val kind: Int) : AdCallback() {
    override fun onInterstitialLoaded(interstitialAd: InterstitialAd) {
        if (kind == 1) AdConfig.interBackAd = interstitialAd else AdConfig.interItemAd = interstitialAd
    }
}
