// Stands in for Google Mobile Ads' native ad. No ad ever loads here, so none is created.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
