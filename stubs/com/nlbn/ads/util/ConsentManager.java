// Stands in for the ads SDK's consent manager (obfuscated also as com.nlbn.ads.util.w_2). Consent is
// taken as gathered and not required, so ads may be requested, and gathering answers at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentInformation;

public class ConsentManager {
    private static ConsentManager instance;

    /** The consent information; reset() starts consent over. */
    public ConsentInformation consentInformation = new ConsentInformation();

    ConsentManager() {
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Whether ads may be requested. */
    public boolean canRequestAds() {
        return true;
    }

    public boolean isConsentRequired() {
        return false;
    }

    public boolean isConsentGathered() {
        return true;
    }

    /** What the app runs once consent is settled. */
    public interface OnConsentListener {
        void onConsentResult();
    }

    /** Gathers consent, then runs the listener (at once here). */
    public void gatherConsent(Activity activity, OnConsentListener listener) {
        if (listener != null) {
            listener.onConsentResult();
        }
    }
}
