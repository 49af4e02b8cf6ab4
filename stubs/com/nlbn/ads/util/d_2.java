// Stands in for the ads SDK's interstitial load callback adapter: hands the load result on to the
// app's callback.
package com.nlbn.ads.util;

import android.content.Context;
import app.ads.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class d_2 extends InterstitialAdLoadCallback {
    private final AdCallback callback;

    public d_2(Context context, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        callback.onInterstitialLoaded(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad() {
        callback.onAdFailed();
    }
}
