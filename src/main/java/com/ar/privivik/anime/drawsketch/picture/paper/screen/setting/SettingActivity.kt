/*
 * Settings screen bound to SettingPresenter. It shows a rating sheet until the stored IS_GONE_RATE
 * flag is true, and loads a native ad only when the network, ad consent and the nativeSetting
 * switch all allow it. RatingDialogFragment reports back through onLater and onSubmit.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.setting

import android.view.View
import app.base.BaseActivity
import app.binding.SettingBinding
import onboarding.NativeAdRenderer
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentManager
import app.util.AdConfig
import app.util.Prefs
import app.dialog.RateCallback
import app.dialog.RatingDialogFragment
import settings.ActivityHolder
import app.setting.SettingPresenter
import app.tracking.ViewUtils

class SettingActivity : BaseActivity<SettingBinding, SettingPresenter>(), ActivityHolder, RateCallback {
    /**
     * Created in initData; reading it before then throws.
     */
    lateinit var ratingDialog: RatingDialogFragment

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(SettingActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
        presenter = SettingPresenter(this@SettingActivity, this@SettingActivity)
        mBinding.viewModel = presenter
        ratingDialog = RatingDialogFragment(this, this)
        // The flag defaults to false, so on a first run the rating sheet is visible.
        if (!Prefs.getInstance().getBoolean("IS_GONE_RATE", false)) mBinding.sheetContainer.visibility =
            View.VISIBLE
        else mBinding.sheetContainer.visibility = View.GONE

        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds() && AdConfig.nativeSetting) {
            ViewUtils.show(mBinding.layoutNative)
            AdManager.getInstance().loadNative(
                this@SettingActivity,
                NativeAdRenderer(this, 6),
                getString(R.string.native_all)
            )
        } else {
            ViewUtils.hide(mBinding.layoutNative)
        }
    }

    /**
     * Choosing later leaves the sheet visible.
     */
    override fun onLater(value: Boolean) {
    }

    override fun onSubmit(value: Boolean) {
        // Hides the sheet on this screen only; this method writes no preference, so the next visit
        // again follows IS_GONE_RATE.
        mBinding.sheetContainer.visibility = View.GONE
    }

    companion object {
        const val NO_VALUE = 0
    }
}
