/*
 * Receives a native ad for one of two dialogs, chosen by mode: 0 is back-to-home and any other
 * value is exit. On load it caches the ad in AdConfig, so later dialogs can reuse it, then fills
 * that dialog's container. clearCachedAd and clearContainer undo those two steps for the same
 * dialog. The binding must match mode, or the cast throws.
 */
package app.base

import app.ads.AdCallback
import app.binding.ExitDialogBinding
import app.util.AdConfig
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCallback(private val activity: BaseActivity<*, *>, private val binding: Any?, private val mode: Int) : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (mode) {
            0 -> {
                // Caching happens before the views are filled, so the ad stays cached even if
                // filling throws.
                AdConfig.cachedBackToHomeAd = nativeAd
                val backBinding = binding as BackToHomeDialogBinding
                activity.populateNativeAdInLayout(backBinding, nativeAd)
            }

            else -> {
                AdConfig.cachedExitAd = nativeAd
                val exitBinding = binding as ExitDialogBinding
                activity.populateNativeAd(exitBinding, nativeAd)
            }
        }
    }

    override fun clearCachedAd() {
        when (mode) {
            0 -> {
                AdConfig.cachedBackToHomeAd = null
            }

            else -> {
                AdConfig.cachedExitAd = null
            }
        }
    }

    override fun clearContainer() {
        when (mode) {
            0 -> {
                val backBinding = binding as BackToHomeDialogBinding
                // Removes every view from frAds, emptying the ad slot while the surrounding layout
                // stays visible.
                backBinding.frAds.removeAllViews()
            }

            else -> {
                val exitBinding = binding as ExitDialogBinding
                exitBinding.frAds.removeAllViews()
            }
        }
    }
}
