/*
 * Runs the launch screen and moves to LanguageActivity once two flags are both set.
 * isFirstStepDone is set when requestConsent runs, and isAnimationDone is set from a coroutine
 * started in initData. initLanguageFlow is called from each path that can complete a step: the
 * consent callback, a 1500 ms delay when offline, and that coroutine. It does nothing until both
 * flags hold, so the last path to finish performs the navigation.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import banner.BannerAdConfig
import app.base.BaseActivity
import app.binding.ActivitySplashBinding
import onboarding.AdDismissCallback
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import app.util.AdConfig
import app.util.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import banner.BannerAdLoader
import app.splash.InstallReferrerCoroutine
import app.splash.SplashPresenter
import app.splash.SplashView
import tasks.ResumeAdTask
import app.tracking.ViewUtils

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashPresenter>(), SplashView, Animation.AnimationListener {
    /**
     * Set by requestConsent before consent gathering starts, so the later callback can pass the
     * check.
     */
    var isFirstStepDone: Boolean = false

    var isAnimationDone: Boolean = false
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    var adDismissCallback: AdDismissCallback? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    fun initLanguageFlow() {
        // Both flags must be true; a call with either one false does nothing and relies on the
        // other path calling again.
        if (isFirstStepDone && isAnimationDone) {
            val intent = Intent(this, LanguageActivity::class.java)
            // Clearing the task removes this screen from the back stack, so pressing back from
            // LanguageActivity does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("IS_FROM_SETTINGS", false)
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        presenter = SplashPresenter(this, this@SplashActivity)

        val startFrom = intent?.getStringExtra("IS_START_FROM") ?: ""
        // A missing extra becomes an empty string and leaves any earlier saved value untouched.
        if (startFrom != "") {
            Prefs.getInstance().saveString("IS_START_FROM", startFrom)
        }

        firebaseAnalytics.a(Bundle(), "v_ui_splash")
        lifecycleScope.launch { InstallReferrerCoroutine(this@SplashActivity).invokeSuspend() }

        val transitionAnimation = AnimationUtils.loadAnimation(this, R.anim.transition_icon)
        val alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.aphal_backgroaud)
        mBinding.tvTitleApp.animation = transitionAnimation
        mBinding.tvTitleApp.animation = alphaAnimation
        alphaAnimation.setAnimationListener(this)
        // The work switches straight to the main thread, where initLanguageFlow may start the next
        // activity.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                isAnimationDone = true
                initLanguageFlow()
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        ViewUtils.show(mBinding.tvTitleApp)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * Delegates to requestConsent, which completes the first step.
     */
    override fun goToNextScreen() = requestConsent()

    fun requestConsent() {
        // Set first, so whichever callback runs next can navigate as soon as isAnimationDone is
        // also true.
        isFirstStepDone = true
        if (BaseActivity.isNetworkAvailable(this)) {
            adDismissCallback = AdDismissCallback(this, 4)

            // Ask for consent to show ads
            val consentManager = ConsentManager.getInstance(this)
            // When consent is neither required nor gathered, the stored consent information is
            // reset before gathering again.
            if (!consentManager.isConsentRequired() && !consentManager.isConsentGathered()) {
                consentManager.consentInformation?.reset()
            }
            // initLanguageFlow runs from the gathering callback.
            consentManager.gatherConsent(this) { initLanguageFlow() }
        } else {
            // Offline there is no consent step; the 1500 ms delay keeps the splash visible before
            // the flag check.
            Handler(
                Looper.getMainLooper()
            ).postDelayed(
                {
                    initLanguageFlow()
                },
                1500
            )
        }
    }

    fun loadBanner() {
        if (isNetworkConnected() && AdConfig.bannerAll && AdConfig.modeHandler.canShowAds()) {
            ViewUtils.show(mBinding.rlBanner)
            val config = BannerAdConfig()
            config.adUnitId = AdConfig.bannerAdUnitId
            config.backupAdUnitId = AdConfig.bannerAdUnitId
            config.placement = getString(R.string.banner_all)
            config.bannerType = 2
            AdManager.getInstance()
            BannerAdLoader(this,
                mBinding.flAds,
                mBinding.shimmer as ViewGroup,
                config)

        } else {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            mBinding.rlBanner.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val adManager = AdManager.getInstance()
        if (adManager.c != null && adManager.c.isShowing) {
            adManager.c.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val ad = AdManager.getInstance()
        if (ad.k()) {
            // Runs 3000 ms after resume; adDismissCallback is null if requestConsent has not run or
            // ran offline.
            Handler(mainLooper).postDelayed(ResumeAdTask(7, ad, this, adDismissCallback), 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        val adManager = AdManager.getInstance()
        if (adManager.c != null && adManager.c.isShowing) {
            adManager.c.dismiss()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
