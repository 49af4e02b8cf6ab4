/*
 * Routes native ad results to the language screen's frame container. A failed load empties the
 * frame in every mode. A loaded ad goes to the activity's showNativeAd, except in mode 1, where a
 * newly inflated bottom layout is placed in the frame and filled.
 */
package app.language

import android.view.LayoutInflater
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdManager
import app.ads.AdCallback
import app.binding.NativeAdBinding
import app.util.AdConfig

/**
 * Puts the native ad into the language screen's frame container according to mode.
 */
class LanguageAdCallback(val activity: LanguageActivity, val mode: Int) : AdCallback() {

    override fun onAdFailed() {
        // Every branch does the same thing, so the frame ends up empty whatever the mode.
        when (mode) {
            0 -> {
                activity.mBinding.frameContainer.removeAllViews()
            }

            1 -> {
                activity.mBinding.frameContainer.removeAllViews()
            }

            else -> {
                activity.mBinding.frameContainer.removeAllViews()
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (mode) {
            0 -> {
                activity.showNativeAd(nativeAd)
            }

            1 -> {
                // AdConfig.isLeftMediaLayout() picks which of the two bottom layouts is used;
                // either way its adView is the one added and populated below.
                val nativeAdViewBot = if (AdConfig.isLeftMediaLayout()) {
                    NativeAdBinding.inflateBotHorizontalMediaLeftFull(
                        LayoutInflater.from(activity)
                    ).adView
                } else {
                    NativeAdBinding.inflateBot(LayoutInflater.from(activity)).adView
                }
                // Clearing first leaves only this ad view in the frame, even if an earlier view
                // was added.
                activity.mBinding.frameContainer.removeAllViews()
                activity.mBinding.frameContainer.addView(nativeAdViewBot)
                AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdViewBot)
            }

            else -> {
                activity.showNativeAd(nativeAd)
            }
        }
    }
}
