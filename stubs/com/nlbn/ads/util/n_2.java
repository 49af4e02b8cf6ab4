// Stands in for the ads SDK's ad manager under its renamed name: f() = the manager (n = load a
// native ad, o = fill a native ad view, m = load and show an interstitial, p = show a loaded
// interstitial, k = interstitials on), e() = the app-open ad manager, b = the SDK is on. No ad
// loads here; see AdManager.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import app.ads.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class n_2 extends AdManager {
    /** Whether the SDK is initialised with ads on; it is not, here. */
    public static boolean b;

    private static n_2 instance;
    private static ResumeAdManager resumeAdManager;

    private n_2() {
    }

    public static synchronized n_2 f() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    public static synchronized ResumeAdManager e() {
        if (resumeAdManager == null) {
            resumeAdManager = new ResumeAdManager();
        }
        return resumeAdManager;
    }

    public void n(Context context, AdCallback callback, String adUnitId) {
        loadNative(context, callback, adUnitId);
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
        populateNativeAdView(nativeAd, adView);
    }

    public void m(Activity activity, String adUnitId, AdCallback callback) {
        loadAndShowInterstitial(activity, adUnitId, callback);
    }

    public void p(Activity activity, InterstitialAd ad, AdCallback callback) {
        showInterstitial(activity, ad, callback);
    }

    /** The app-open ad shown when the app comes back; none loads here. */
    public static final class ResumeAdManager {
        ResumeAdManager() {
        }

        /** No resume ad on this activity. */
        public void c(Class<?> activityClass) {
        }

        /** Resume ad allowed again on this activity. */
        public void d(Class<?> activityClass) {
        }

        /** The resume ad's unit. */
        public void g(String adUnitId) {
        }

        public void h(AdCallback callback) {
        }
    }
}
