/*
 * Reacts to the exit dialog's answer according to activityType. Types 0 and 1 mean the dialog came
 * from DrawingActivity or DrawingTraceActivity, and a confirmed answer replaces the task with
 * HomeActivity. Any other type treats the activity as HomeActivity and, whatever the answer, shows
 * the banner container and preloads the exit native ad when their conditions hold. The activity
 * passed in must match the type, because each branch casts it.
 */
package app.drawing

import android.content.Intent
import app.base.ModeHandler
import app.base.BaseActivity
import app.tracking.ViewUtils
import app.util.AdConfig
import callback.NativeAdCallback
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import dialog.ResultListener

class ExitDialogListener(
    val activity: BaseActivity<*, *>, val activityType: Int
) : ResultListener {

    override fun onResult(confirmed: Boolean) {
        when (activityType) {
            0 -> {
                if (confirmed) {
                    (activity as DrawingActivity).apply {
                        // CLEAR_TASK together with NEW_TASK starts HomeActivity as the only
                        // activity in a fresh task, and finishAffinity then finishes this screen
                        // and the ones beneath it.
                        startActivity(Intent(this, HomeActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                        finishAffinity()
                    }
                }
            }

            1 -> {
                if (confirmed) {
                    (activity as DrawingTraceActivity).apply {
                        startActivity(Intent(this, HomeActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                        finishAffinity()
                    }
                }
            }

            else -> {
                // Only one banner flag counts, chosen by switchBannerCollapseBannerDefault: when
                // it is true, bannerEnabled decides; when it is false, altBannerEnabled decides.
                val bannerOn = AdConfig.switchBannerCollapseBannerDefault && AdConfig.bannerEnabled
                val altBannerOn = !AdConfig.switchBannerCollapseBannerDefault && AdConfig.altBannerEnabled

                (activity as HomeActivity).apply {
                    // Show the banner container when a banner ad is enabled
                    if (isNetworkConnected() && (bannerOn || altBannerOn) && ConsentManager.getInstance(
                            this
                        ).canRequestAds()
                    ) {
                        ViewUtils.show(mBinding.frameContainer)
                    }

                    // Load the native ad for the exit screen
                    if (ModeHandler.isNetworkConnected(this) && ConsentManager.getInstance(this)
                            .canRequestAds() && AdConfig.cachedExitAd == null && AdConfig.modeHandler.isAdmobNetwork() && AdConfig.nativeExit
                    ) {
                        // This runs only when no exit ad is cached yet, so closing the dialog
                        // again does not request another one; NativeAdCallback(7) receives the
                        // load result.
                        AdManager.getInstance().loadNative(
                            this, NativeAdCallback(7), this.getString(R.string.native_exit)
                        )
                    }
                }
            }
        }
    }
}
