/*
 * Runs one of two splash steps on the activity, chosen by mode. Mode 0 loads the banner and
 * requests each language native ad only when ads can show, its slot is still empty and its config
 * flag is on. It then posts a runnable carrying the activity's adDismissCallback after 3000 ms,
 * choosing SplashInterRunnable or the other runnable based on adManager.k(). An exception anywhere
 * in that setup skips the rest and goes straight to initLanguageFlow.
 */
package app.splash

import android.os.Handler
import app.ads.AdManagerHelper
import app.util.AdConfig
import callback.NativeAdCallback
import app.log.AppLogger
import app.runner.SplashInterRunnable
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity

class SplashTask(
    val activity: SplashActivity,
    val mode: Int
) : Runnable {

    /**
     * Mode 0 starts loading the splash ads. Any other mode forces the progress to 100 and
     * continues through initLanguageFlow().
     */
    override fun run() {
        when (mode) {
            0 -> {
                val ctx = activity
                try {
                    ctx.loadBanner()
                    val config = AdConfig.modeHandler
                    // The null check keeps an already loaded native ad from being requested again.
                    if (AdManagerHelper.canShow(ctx) && AdConfig.mNative1 == null && AdConfig.nativeLanguage) {
                        val mgr = com.nlbn.ads.util.AdManager.getInstance()
                        val langLabel = ctx.getString(R.string.native_language)
                        mgr.loadNative(ctx, NativeAdCallback(3), langLabel)
                    }
                    if (AdManagerHelper.canShow(ctx) && AdConfig.mNative2 == null && AdConfig.nativeLanguageSelect) {
                        val mgr = com.nlbn.ads.util.AdManager.getInstance()
                        val langLabel = ctx.getString(R.string.native_language_select)
                        mgr.loadNative(ctx, NativeAdCallback(4), langLabel)
                    }
                    val adId = ctx.getString(R.string.inter_splash)
                    val adManager = com.nlbn.ads.util.AdManager.getInstance()
                    val callback = activity.adDismissCallback
                    if (adManager.k()) {
                        AppLogger.getInstance()
                        adManager.j = null
                        // Handler() binds to the looper of the thread running this task, so the
                        // delayed runnable runs on that thread.
                        Handler().postDelayed(SplashInterRunnable(adManager, ctx, adId, callback, 4), 3000)
                    } else {
                        Handler().postDelayed(com.nlbn.ads.util.r_2(callback, 1), 3000)
                    }
                } catch (e: Exception) {
                    ctx.initLanguageFlow()
                }
            }
            else -> {
                val ctx = activity
                // The step is marked done before progress reaches 100 and the language flow
                // starts.
                ctx.isFirstStepDone = true
                ctx.mBinding.flProgress.setCurrentProgress(100)
                ctx.initLanguageFlow()
            }
        }
    }
}
