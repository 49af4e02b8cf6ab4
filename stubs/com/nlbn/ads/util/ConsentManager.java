// Stands in for the ads SDK's consent manager (the readable names). Consent is taken as gathered
// and not required, so ads may be requested, and gathering answers at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentInformation;

public class ConsentManager {
    /** The consent information; reset() starts consent over. */
    public ConsentInformation b = new ConsentInformation();

    ConsentManager() {
    }

    public static ConsentManager getInstance(Context context) {
        return w_2.f(context);
    }

    public boolean getCanShowAds() {
        return true;
    }

    /** What the app runs once consent is settled. */
    public interface OnConsentListener {
        void onConsentResult();
    }

    public void gatherConsent(Activity activity, OnConsentListener listener) {
        if (listener != null) {
            listener.onConsentResult();
        }
    }
}
