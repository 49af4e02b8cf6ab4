package com.ar.privivik.anime.drawsketch.picture.paper.screen.widget

import android.util.Log
import app.base.BaseActivity
import app.binding.WidgetBinding
import app.util.AdConfig
import app.widget.WidgetHost
import app.widget.WidgetPinPresenter
import com.ar.privivik.anime.drawsketch.picture.paper.R

class WidgetActivity : BaseActivity<WidgetBinding, WidgetPinPresenter>(), WidgetHost {
    /**
     * Stays 0 until the first pause, so the first onResume sees a gap of the whole epoch time and
     * never matches.
     */
    var lastPauseTime: Long = 0

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        val pauseDuration = currentTime - lastPauseTime

        // Check that no more than 190 ms passed between pause and resume
        if (pauseDuration <= 190 && presenter.pinRequested) {
            Log.d("2tdp", "onResume: go help")
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_widget

    /** Whether an ad may show when the screen closes (the ads SDK is on). */
    fun canShowAd(): Boolean = AdConfig.modeHandler.canShowAds()

    override fun initData() {
        presenter = WidgetPinPresenter(this, this)
        mBinding.viewModel = presenter
    }
}
