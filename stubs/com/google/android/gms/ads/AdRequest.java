// Stands in for Google Mobile Ads' ad request (built and passed to a load that loads nothing).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
