// Stands in for the ads SDK's Application base class (the app's application extends it). The SDK
// is not available here; this base only runs the platform's Application.onCreate.
package com.nlbn.ads.util;

import android.app.Application;

public class l_2 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
