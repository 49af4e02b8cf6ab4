/*
 * Sets up the tutorial screen. initData builds an OnboardingViewModel with this activity as both
 * context and owner, binds it to the layout, and then fills the native ad slot. The ad loads into
 * rlNative only when the network is up, consent allows ads and AdConfig.nativeGuide is on;
 * otherwise the slot is hidden.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse

import app.base.BaseActivity
import app.binding.OnboardingBinding
import onboarding.NativeAdRenderer
import app.tracking.ViewUtils
import app.util.AdConfig
import app.viewmodel.OnboardingOwner
import app.onboarding.OnboardingViewModel
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

class TutorialActivity : BaseActivity<OnboardingBinding, OnboardingViewModel>(), OnboardingOwner {
    override fun getLayoutId(): Int
        = R.layout.activity_tutorial

    override fun initData() {
        presenter = OnboardingViewModel(this, this)
        mBinding.viewModel = presenter

        if (isNetworkAvailable(this) && ConsentManager.getInstance(this).canRequestAds() && AdConfig.nativeGuide) {
            ViewUtils.show(mBinding.rlNative)
            AdManager.getInstance()
                .loadNative(
                    this,
                    NativeAdRenderer(this, 8),
                    getString(R.string.native_all)
                )
        } else {
            ViewUtils.hide(mBinding.rlNative)
        }
    }


    companion object {
        const val ZERO = 0
    }
}
