// Stand-in for the ads SDK's delayed "show the splash interstitial" runnable (renamed
// app.runner.SplashInterRunnable): it asks the ad manager to load and show the interstitial, which
// here loads none and lets the callback's flow go on.
package app.runner

import android.app.Activity
import app.ads.AdCallback
import com.nlbn.ads.util.AdManager

class SplashInterRunnable(
    private val adManager: AdManager,
    private val activity: Activity,
    private val adUnitId: String,
    private val callback: AdCallback?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        adManager.loadAndShowInterstitial(activity, adUnitId, callback)
    }
}
