package app.splash

import android.os.Handler
import app.ads.AdManagerHelper
import app.util.AdConfig
import app.language.NativeLanguageCallback
import app.log.AdSession
import app.runner.SplashInterRunnable
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity

class SplashTask(
    val activity: SplashActivity,
    val mode: Int
) : Runnable {

    /**
     * Mode 0 starts loading the splash ads. Any other mode forces the progress to 100 and
     * continues through onLoadFailed().
     */
    override fun run() {
        when (mode) {
            0 -> {
                val ctx = activity
                try {
                    ctx.loadAds()
                    val config = AdConfig.instance
                    // A native ad is requested only when none is cached and its flag is on. The
                    // same rule applies to mNative2 below.
                    if (AdManagerHelper.canShow(ctx) && AdConfig.mNative1 == null && AdConfig.isNative1Enabled) {
                        val mgr = com.nlbn.ads.util.n_2.f()
                        val langLabel = ctx.getString(R.string.native_language)
                        mgr.n(ctx, NativeLanguageCallback(3), langLabel)
                    }
                    if (AdManagerHelper.canShow(ctx) && AdConfig.mNative2 == null && AdConfig.isNative2Enabled) {
                        val mgr = com.nlbn.ads.util.n_2.f()
                        val langLabel = ctx.getString(R.string.native_language_select)
                        mgr.n(ctx, NativeLanguageCallback(4), langLabel)
                    }
                    val adId = ctx.getString(R.string.inter_splash)
                    val adManager = com.nlbn.ads.util.n_2.f()
                    val callback = activity.adCallback
                    // Both branches wait 3000 ms before continuing, so the splash shows for at
                    // least that long.
                    if (adManager.k()) {
                        AdSession.getInstance()
                        adManager.j = null
                        Handler().postDelayed(SplashInterRunnable(adManager, ctx, adId, callback, 4), 3000)
                    } else {
                        Handler().postDelayed(com.nlbn.ads.util.r_2(callback, 1), 3000)
                    }
                } catch (e: Exception) {
                    ctx.onLoadFailed()
                }
            }
            else -> {
                val ctx = activity
                ctx.isLoaded = true
                ctx.binding.flProgress.setCurrentProgress(100)
                ctx.onLoadFailed()
            }
        }
    }
}

// SplashActivity's members under the names this task uses.
private fun SplashActivity.loadAds() = loadBanner()

private val SplashActivity.adCallback get() = adDismissCallback

private var SplashActivity.isLoaded: Boolean
    get() = isFirstStepDone
    set(value) {
        isFirstStepDone = value
    }

private fun SplashActivity.onLoadFailed() = initLanguageFlow()
