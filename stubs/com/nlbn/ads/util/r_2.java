// Stands in for the ads SDK's runnable that lets the flow go on (calls the callback's onNextAction).
package com.nlbn.ads.util;

import app.ads.AdCallback;

public class r_2 implements Runnable {
    private final AdCallback callback;

    public r_2(AdCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
