/*
 * Shows a conversion result and sends the user onward or out. initData binds a ViewResultPresenter
 * and sets up the native ad slot. showBitmap is the ResultView callback that puts a picture into
 * iconThree, and navigate picks the next screen. Back presses and navigate(false) both leave
 * through finishWithAd, so they share one set of interstitial checks.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import app.base.BaseActivity
import app.base.ModeHandler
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
import compat.Permissions
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentManager
import androidx.core.content.ContextCompat

class ViewResultActivity : BaseActivity<ViewResultBinding, ViewResultPresenter>(), ResultView {
    override fun getLayoutId(): Int =
        R.layout.activity_view_result_browser

    /**
     * Shows the interstitial only when every check passes: network, ad consent, shouldShowAd,
     * isShowInterViewResult, an AdMob network, a non-null interViewResult and the IS_VIEW_RESULT
     * preference, which counts as true when never stored. Any failed check finishes at once, while
     * the ad branch does not call finish here.
     */
    fun finishWithAd() {
        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds()) {
            val ad = AdConfig.interViewResult
            if (AdConfig.modeHandler.shouldShowAd() && AdConfig.isShowInterViewResult && AdConfig.modeHandler.isAdmobNetwork() && ad != null) {
                Prefs.getInstance()
                if (Prefs.getBoolean("IS_VIEW_RESULT", true)) {
                    AdManager.getInstance().showInterstitial(this, ad, AdDismissCallback(this, 5))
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
        AppOpenManager.getInstance().enableAppResumeWithActivity(ViewResultActivity::class.java)
    }

    override fun initData() {
        // The third argument scales with screenScale: at a screenScale of 2.0 it is 16.8.
        ViewUtils.setGradientText(
            mBinding.label,
            intArrayOf(ContextCompat.getColor(this, R.color.color_main)),
            (screenScale * 8.4f),
            -1,
            -1
        )

        // Created before the binding line, which hands this new instance to the layout as
        // viewModel.
        presenter = ViewResultPresenter(this, this)
        mBinding.viewModel = presenter

        // Without a connection, ad consent or isShowNativeViewResult, rlNative is hidden and no ad
        // is requested.
        if (ModeHandler.isNetworkConnected(this) && ConsentManager.getInstance(this).canRequestAds() && AdConfig.isShowNativeViewResult) {
            ViewUtils.show(mBinding.rlNative)
            AdManager.getInstance()
                .loadNative(
                    this,
                    NativeAdRenderer(this, 9),
                    getString(R.string.native_all)
                )
        } else {
            ViewUtils.hide(mBinding.rlNative)
        }

    }

    override fun showBitmap(bitmap: Bitmap) {
        mBinding.iconThree.setImageBitmap(bitmap)
    }

    /**
     * A taskType of 0 or 4 takes the sketch path, which needs the camera. If the permission is
     * granted it opens InstructionActivity; if not, it opens SinglePermissionActivity with extras
     * that ask for the camera and name TO_SKETCH as the goal. Any other taskType, such as 2, opens
     * DrawingTraceActivity. Every forward branch finishes this screen so it does not stay beneath
     * the next one, and isShow false exits through finishWithAd.
     */
    fun navigate(isShow: Boolean) {
        if (isShow) {
            val isModeSketch = presenter.taskType == 0 || presenter.taskType == 4
            if (isModeSketch) {
                if (Permissions.isGranted(this, Manifest.permission.CAMERA)) {
                    startActivity(
                        Intent(this, InstructionActivity::class.java)
                    )
                    finish()
                } else {
                    val intent = Intent(this, SinglePermissionActivity::class.java)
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

    /** The conversion failed: the original picture stays shown and stored (ResultCallback). */
    override fun onRequestFailed() = hideLoading()

    companion object {
        const val ZERO = 0
    }
}
