/*
 * Stores a loaded native ad in the AdConfig slot chosen at construction, replacing whatever that
 * slot held. Only the loaded event is handled here; other AdCallback events keep their base
 * behaviour.
 */
package callback

import app.ads.AdCallback
import app.util.AdConfig
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Preloads a native ad for a later screen into its AdConfig slot: 1 the favourite screen's, 2 its
 * selection ad, 3 and 4 the language screen's two, 6 the back-to-home dialog's, 7 the exit
 * dialog's, 8 the permission screen's.
 */
class NativeAdCallback(val slot: Int) : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A slot number not listed leaves the loaded ad stored nowhere.
        when (slot) {
            1 -> AdConfig.favoriteNativeAd = nativeAd
            2 -> AdConfig.favoriteSelectNativeAd = nativeAd
            3 -> AdConfig.mNative1 = nativeAd
            4 -> AdConfig.mNative2 = nativeAd
            6 -> AdConfig.cachedBackToHomeAd = nativeAd
            7 -> AdConfig.cachedExitAd = nativeAd
            8 -> AdConfig.permissionNativeAd = nativeAd
        }
    }
}
