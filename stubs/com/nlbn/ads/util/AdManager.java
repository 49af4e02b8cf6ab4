// Stands in for the ads SDK's ad manager (obfuscated also as com.nlbn.ads.util.n_2). No ad loads
// here: a native ad request calls the callback's failure hooks at once, and showing an interstitial
// calls onNextAction at once, so every screen goes on as it does without ads.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import app.ads.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdManager {
    /** Whether the SDK is initialised with ads on; it is not, here. */
    public static boolean adsEnabled;

    private static AdManager instance;

    /** Whether interstitials may be loaded and shown (none can here). */
    public boolean k;
    /** The SDK's "loading ad" dialog; never shown here. */
    public Dialog c;
    /** The SDK's interstitial timeout setting. */
    public int i;
    /** The held splash interstitial. */
    public InterstitialAd j;

    AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean k() {
        return k;
    }

    public void loadNative(Context context, AdCallback callback, String adUnitId) {
        if (callback != null) {
            callback.onAdFailed();
            callback.clearContainer();
            callback.clearAdViews();
        }
    }

    public void showInterstitial(Activity activity, InterstitialAd ad, AdCallback callback) {
        if (callback != null) {
            callback.onNextAction();
        }
    }

    public void loadAndShowInterstitial(Activity activity, String adUnitId, AdCallback callback) {
        if (callback != null) {
            callback.onNextAction();
        }
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }
}
