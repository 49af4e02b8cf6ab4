/*
 * After the interstitial step, it shows loading and starts the image download on a new IO scope.
 * It then clears the cached interstitial, records the time and preloads the next one, while ad
 * failure does nothing.
 */
package app.draw.home

import app.base.ModeHandler
import app.ads.AdCallback
import app.util.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowAdCallback(
    val fragment: HomeFragment,
    val url: String
) : AdCallback() {

    override fun onAdFailed() {
    }

    override fun onNextAction() {
        fragment.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            LaunchImageLoadCoroutine(url, fragment).invoke(this)
        }
        AdConfig.interItemAd = null
        AdConfig.lastInterShownTime = System.currentTimeMillis()
        ModeHandler.loadInterstitialItem(fragment.requireActivity())
    }
}
