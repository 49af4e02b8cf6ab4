// Stands in for the ads SDK's consent manager under its renamed name: f(context) = the manager,
// c() = ads may be requested, d() = consent required, e() = consent gathered, b = the consent
// information, g(activity, listener) = gather consent, then run the listener (at once here).
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class w_2 extends ConsentManager {
    private static w_2 instance;

    private w_2() {
    }

    public static synchronized w_2 f(Context context) {
        if (instance == null) {
            instance = new w_2();
        }
        return instance;
    }

    public boolean c() {
        return getCanShowAds();
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return true;
    }

    public void g(Activity activity, OnConsentListener listener) {
        gatherConsent(activity, listener);
    }
}
