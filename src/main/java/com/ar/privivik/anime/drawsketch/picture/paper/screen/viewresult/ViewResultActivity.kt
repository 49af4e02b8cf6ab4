package com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import app.base.BaseActivity
import app.base.ModeHandler
import app.binding.CardBindingBase
import app.binding.ViewResultBinding
import onboarding.AdDismissCallback
import onboarding.NativeAdRenderer
import app.tracking.ViewUtils
import app.util.AdConfig
import app.util.Prefs
import app.viewresult.image.ResultView
import app.viewresult.image.ViewResultPresenter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.instructions.InstructionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.bumptech.glide.d_2
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2
import t1.i_2

class ViewResultActivity : BaseActivity<ViewResultBinding, ViewResultPresenter>(), ResultView {
    override fun getLayoutId2(): Int =
        R.layout.activity_view_result_browser

    /**
     * Every branch that skips the interstitial calls finish() at once; when the ad is shown,
     * closing is left to the AdDismissCallback passed with it.
     */
    fun finishWithAd() {
        if (isNetworkConnected() && w_2.f(this).c()) {
            val ad = AdConfig.interViewResult
            if (AdConfig.modeHandler.shouldShowAd() && AdConfig.isShowInterViewResult && AdConfig.modeHandler.isAdmobNetwork() && ad != null) {
                Prefs.getInstance()
                // IS_VIEW_RESULT defaults to true, so the ad shows until that flag is stored as
                // false.
                if (Prefs.getBoolean("IS_VIEW_RESULT", true)) {
                    n_2.f().p(this, ad, AdDismissCallback(this, 5))
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finishWithAd()
    }

    override fun onResume() {
        super.onResume()
        n_2.e().d(ViewResultActivity::class.java)
    }

    override fun initData() {
        // Text size scales with screenScale: at 2.0 the size passed is 16.8.
        ViewUtils.setGradientText(
            (binding as CardBindingBase).label,
            intArrayOf(i_2.getColor(this, R.color.color_main)),
            (screenScale * 8.4f),
            -1,
            -1
        )

        presenter = ViewResultPresenter(this, this)
        (binding as CardBindingBase).viewModel = presenter as ViewResultPresenter?

        val shimmerRoot = (binding as CardBindingBase).shNative.root

        if (ModeHandler.isNetworkConnected(this) && w_2.f(this).c() && AdConfig.isShowNativeViewResult) {
            ViewUtils.show((binding as CardBindingBase).rlNative)
            n_2.f()
                .n(
                    this,
                    NativeAdRenderer(this, 9),
                    getString(R.string.native_all)
                )
        } else {
            ViewUtils.hide((binding as CardBindingBase).rlNative)
        }

    }

    override fun showBitmap(bitmap: Bitmap) {
        (binding as CardBindingBase).iconThree.setImageBitmap(bitmap)
    }

    /**
     * Only a true isShow leads forward; false takes the same exit as back, possibly through the
     * interstitial.
     */
    fun navigate(isShow: Boolean) {
        if (isShow) {
            // Task types 0 and 4 use the camera-based flow; every other value opens
            // DrawingTraceActivity.
            val isModeSketch = (presenter as ViewResultPresenter).taskType == 0 || (presenter as ViewResultPresenter).taskType == 4
            if (isModeSketch) {
                if (d_2.h(this, Manifest.permission.CAMERA)) {
                    startActivity(
                        Intent(this, InstructionActivity::class.java)
                    )
                    // Each forward route finishes this screen, so back from the next screen does
                    // not return here.
                    finish()
                } else {
                    val intent = Intent(this, SinglePermissionActivity::class.java)
                    // Extras are plain string literals; the receiving screen must read the same
                    // keys.
                    intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", true)
                    intent.putExtra("KEY", "TO_SKETCH")
                    startActivity(intent)
                    finish()
                }
            } else {
                startActivity(
                    Intent(this, DrawingTraceActivity::class.java)
                )
                finish()
            }
        } else {
            finishWithAd()
        }
    }

    /** The picture is shown and stored: the loading dialog closes. */
    fun finishProcessing() = hideLoading()

    /** The conversion failed: the original picture stays shown and stored (ResultCallback). */
    override fun onRequestFailed() = hideLoading()

    companion object {
        const val ZERO = 0
    }
}
