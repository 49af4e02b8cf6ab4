/*
 * Hosts the drawing trace screen. initData creates the presenter, binds it to the layout,
 * registers a back-press callback and starts the presenter's loadData on the IO dispatcher. A
 * banner is loaded into the layout's container only when the device is online, bannerAll is set
 * and the AdMob network check passes; otherwise rlBanner is hidden. onResume and onStop together
 * add the length of each visible stretch to a running total kept in preferences.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace

import android.view.ViewGroup

import app.back.TargetedBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager

import app.base.BaseActivity
import app.binding.ActivityDrawingTraceBinding
import app.sticker.StickerDrawable

import app.tracking.ViewUtils

import banner.BannerAdConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import banner.BannerAdLoader

import app.drawing.trace.DrawingTracePresenter
import app.drawing.trace.TraceHost

import app.util.AdConfig
import app.util.Prefs

class DrawingTraceActivity : BaseActivity<ActivityDrawingTraceBinding, DrawingTracePresenter>(), TraceHost {
    override fun initData() {
        presenter = DrawingTracePresenter(this, this)
        mBinding.viewModel = presenter
        onBackPressedDispatcher.addCallback(this, TargetedBackPressedCallback(this, 3))
        // loadData runs off the main thread and initData does not wait for it, so the banner setup
        // below goes ahead while the data is still loading.
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.loadData()
        }
        if (isNetworkConnected()) {
            val adHelper = AdConfig.modeHandler
            if (AdConfig.bannerAll && adHelper.isAdmobNetwork()) {
                val rlBanner = mBinding.rlBanner
                ViewUtils.show(rlBanner)
                // The same ad unit serves as both the primary and the backup ID.
                val config = BannerAdConfig()
                config.adUnitId = AdConfig.bannerAllOption
                config.backupAdUnitId = AdConfig.bannerAllOption
                config.placement = getString(R.string.banner_all)
                config.bannerType = 2
                AdManager.getInstance()
                val group = mBinding.shimmerContainer as ViewGroup
                val frBanner = mBinding.container
                BannerAdLoader(this, frBanner, group, config)
                // Returning here skips the hide call below, so rlBanner stays visible only on this
                // path.
                return
            }
        }
        ViewUtils.hide(mBinding.rlBanner)
    }

    override fun getLayoutId(): Int = R.layout.activity_drawing_trace

    /**
     * Set in onResume and read in onStop, so each measured period starts at the latest resume.
     */
    private var startTime: Long = 0

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        Prefs.getInstance()
        // Example: a stored total of 120000 ms plus a 30000 ms visit since onResume stores 150000
        // ms. When the key is absent, the total starts from INITIAL_VALUE, which is 0.
        val spendTime = Prefs.preferences.getLong("long_count_spend_time", INITIAL_VALUE.toLong())
        val countSpendTime = System.currentTimeMillis() - startTime
        Prefs.getInstance()
        val editor = Prefs.preferences.edit()
        editor.putLong("long_count_spend_time", countSpendTime + spendTime)
        // commit writes synchronously, so the new total is saved before onStop returns.
        editor.commit()
    }

    /** The chosen picture as Base64 text (LoadStickerCoroutine reads it from the prefs). */
    var pictureBase64: String = ""

    /** The picture on its white frame, as the sticker view shows it. */
    var stickerDrawable: StickerDrawable? = null

    companion object {
        const val INITIAL_VALUE = 0
    }
}
