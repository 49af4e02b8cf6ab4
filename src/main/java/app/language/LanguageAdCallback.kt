package app.language

import android.view.LayoutInflater
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.n_2
import app.ads.AdCallback
import app.binding.ButtonsBarBinding
import app.binding.NativeAdBinding
import app.util.AdConfig

/**
 * Puts the native ad into the ButtonsBarBinding frame container according to mode. Every cast here
 * throws if the activity holds another binding type.
 */
class LanguageAdCallback(val activity: LanguageActivity, val mode: Int) : AdCallback() {

    /**
     * Every mode clears the container, so nothing is left showing after loading fails.
     */
    override fun onAdFailed() {
        when (mode) {
            0 -> {
                (activity.mBinding as ButtonsBarBinding).frameContainer.removeAllViews()
            }

            1 -> {
                (activity.mBinding as ButtonsBarBinding).frameContainer.removeAllViews()
            }

            else -> {
                (activity.mBinding as ButtonsBarBinding).frameContainer.removeAllViews()
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (mode) {
            0 -> {
                activity.showNativeAd(nativeAd)
            }

            // Only mode 1 builds the ad view here. Calling removeAllViews before addView keeps
            // exactly one ad view in the container.
            1 -> {
                val nativeAdViewBot = if (AdConfig.isLeftMediaLayout()) {
                    NativeAdBinding.inflateBotHorizontalMediaLeftFull(
                        LayoutInflater.from(activity)
                    ).adView
                } else {
                    NativeAdBinding.inflateBot(LayoutInflater.from(activity)).adView
                }
                (activity.mBinding as ButtonsBarBinding).frameContainer.removeAllViews()
                (activity.mBinding as ButtonsBarBinding).frameContainer.addView(nativeAdViewBot)
                n_2.f().o(nativeAd, nativeAdViewBot)
            }

            else -> {
                activity.showNativeAd(nativeAd)
            }
        }
    }
}
