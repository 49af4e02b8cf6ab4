// Stands in for Google Mobile Ads' interstitial ad. No ad loads here: load() calls the callback's
// failure at once.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Fails at once, without the LoadAdError that Google's SDK passes.
        callback.onAdFailedToLoad();
    }
}
