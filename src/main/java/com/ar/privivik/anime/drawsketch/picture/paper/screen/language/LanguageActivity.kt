/*
 * Shows the language list through LanguagePresenter. It shows a native ad only when the network,
 * consent and the nativeLanguage switch all allow one. The ad is the preloaded AdConfig.mNative1
 * when present; otherwise one is loaded through LanguageAdCallback.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.language

import app.base.BaseActivity
import app.binding.ButtonsBarBinding
import app.binding.NativeAdBinding
import app.language.LanguageActivityHolder
import app.language.LanguageAdCallback
import app.language.LanguagePresenter
import app.tracking.ViewUtils
import app.util.AdConfig
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

/**
 * Choose the app language: the list and its buttons are bound to [LanguagePresenter]
 * (activity_language); the confirm button saves the choice and goes on to onboarding.
 */
class LanguageActivity : BaseActivity<ButtonsBarBinding, LanguagePresenter>(), LanguageActivityHolder {

    override fun getLayoutId(): Int = R.layout.activity_language

    override fun initData() {
        presenter = LanguagePresenter(this, this)
        mBinding.setVariable(BR.viewModel, presenter)
        // The language ad preloaded at splash is shown, else one is loaded; none without consent.
        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds() && AdConfig.nativeLanguage) {
            val cached = AdConfig.mNative1
            // The cached ad is shown but stays in mNative1, so a later visit shows that same ad
            // again.
            if (cached != null) showNativeAd(cached)
            else AdManager.getInstance().loadNative(this, LanguageAdCallback(this, 1), getString(R.string.native_language))
        } else {
            // If any condition fails, the whole bar is hidden, so no empty ad space is left.
            ViewUtils.hide(mBinding.barLayout)
        }
    }

    fun showNativeAd(nativeAd: NativeAd) {
        val adView = NativeAdBinding.inflateBot(layoutInflater).adView
        // Earlier views are removed first, so a second call replaces the ad instead of stacking
        // two.
        mBinding.frameContainer.removeAllViews()
        mBinding.frameContainer.addView(adView)
        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
    }
}
