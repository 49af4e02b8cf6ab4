// Stands in for the ads SDK's ad callback base (the hooks the app's callbacks override). No ad
// loads here, so the ad manager stand-in calls the failure hooks of a native ad at once, and
// onNextAction (the flow goes on) for an interstitial; every hook does nothing by default.
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
    }

    /** The ad failed to load. */
    public void onAdFailed() {
    }

    /** The native ad failed: empty its container. */
    public void clearContainer() {
    }

    /** The native ad failed: remove the ad views. */
    public void clearAdViews() {
    }

    /** The shown native ad is used up: drop it from its cache slot. */
    public void clearCachedAd() {
    }

    /** The interstitial was dismissed or could not be shown: the flow goes on. */
    public void onNextAction() {
    }
}
