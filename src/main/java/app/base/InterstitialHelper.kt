package app.base

import androidx.fragment.app.FragmentActivity

/** ModeHandler's item interstitial preload under the name the home screen calls. */
object InterstitialHelper {
    @JvmStatic
    fun loadInterstitial(context: FragmentActivity) = ModeHandler.loadInterstitialItem(context)
}
