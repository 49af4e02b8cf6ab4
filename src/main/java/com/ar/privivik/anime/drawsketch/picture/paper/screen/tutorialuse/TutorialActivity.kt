package com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse

import app.base.BaseActivity
import app.binding.OnboardingBinding
import onboarding.NativeAdRenderer
import app.tracking.ViewUtils
import app.util.AdConfig
import app.viewmodel.OnboardingOwner
import app.onboarding.OnboardingViewModel
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2

class TutorialActivity : BaseActivity<OnboardingBinding, OnboardingViewModel>(), OnboardingOwner {
    override fun getLayoutId(): Int
        = R.layout.activity_tutorial

    override fun initData() {
        // The presenter is created before it is handed to the binding, so the layout binds to a
        // non-null view model.
        presenter = OnboardingViewModel(this, this)
        (mBinding as OnboardingBinding).viewModel = presenter as OnboardingViewModel?

        if (isNetworkAvailable(this) && w_2.f(this).c() && AdConfig.nativeGuide) {
            ViewUtils.show((mBinding as OnboardingBinding).rlNative)
            n_2.f()
                .n(
                    this,
                    NativeAdRenderer(this, 8),
                    getString(R.string.native_all)
                )
        } else {
            ViewUtils.hide((mBinding as OnboardingBinding).rlNative)
        }
    }


    companion object {
        const val ZERO = 0
    }
}
