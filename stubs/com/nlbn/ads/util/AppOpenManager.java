// Stands in for the ads SDK's app-open ad manager (obfuscated as com.nlbn.ads.util.n_2.e()): the ad
// shown when the app comes back; none loads here.
package com.nlbn.ads.util;

import app.ads.AdCallback;

public final class AppOpenManager {
    private static AppOpenManager instance;

    AppOpenManager() {
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** No resume ad on this activity. */
    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    /** Resume ad allowed again on this activity. */
    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    /** The resume ad's unit. */
    public void setAppResumeAdId(String adUnitId) {
    }

    public void setResumeCallback(AdCallback callback) {
    }
}
