package callbacks

import app.util.AdConfig
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a native ad loaded ahead of the screen that shows it: kind 6 the back-to-home dialog's
 * (AdConfig.nativeBackAd), kind 7 the exit dialog's (AdConfig.exitNativeAd).
 */
class AdLoadCallback(val kind: Int) : app.ads.AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (kind == 6) AdConfig.nativeBackAd = nativeAd else AdConfig.exitNativeAd = nativeAd
    }
}

/** The same callback under the name the exit dialog's listener uses. */
typealias AdCallback = AdLoadCallback
