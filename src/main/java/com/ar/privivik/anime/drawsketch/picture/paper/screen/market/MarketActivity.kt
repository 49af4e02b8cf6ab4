package com.ar.privivik.anime.drawsketch.picture.paper.screen.market

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.binding.MarketBinding
import app.dispatch.CallbackDispatcher
import app.market.MarketPresenter
import app.tracking.ViewUtils
import app.util.AdConfig
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentManager
import onboarding.NativeAdRenderer

/**
 * Pictures to draw from: page 0 the catalogue (GalleryFragment), page 1 the web image search
 * (BrowserFragment); the tabs switch the pages, swiping is off. Also opens the image picker and
 * the text screen.
 */
class MarketActivity : BaseActivity<MarketBinding, MarketPresenter>() {
    /** The extra the screen was opened with: "KEY_CREATIVE_SKETCH" from home's creative sketch. */
    var screenType: String = ""

    private lateinit var pickImage: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.activity_market

    override fun initData() {
        screenType = intent.getStringExtra(KEY_CREATIVE_SKETCH) ?: ""
        presenter = MarketPresenter(this, this)
        mBinding.setVariable(BR.viewModel, presenter)
        // The picked image is encoded and drawn (ImageEncodeAction), see CallbackDispatcher 19.
        pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 19) as ActivityResultCallback<ActivityResult>)
        updateTabSelection(0)

        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds() && AdConfig.nativeCreative) {
            ViewUtils.show(mBinding.rlNative)
            AdManager.getInstance().loadNative(this, NativeAdRenderer(this, 4), getString(R.string.native_all))
        } else {
            ViewUtils.hide(mBinding.rlNative)
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(MarketActivity::class.java)
    }

    /** Marks the tab of the shown page: 0 the catalogue, 1 the web search. */
    fun updateTabSelection(page: Int) {
        mBinding.imageFourth.isSelected = page == 0
        mBinding.subtitleText.isSelected = page == 0
        mBinding.imageThird.isSelected = page == 1
        mBinding.titleText.isSelected = page == 1
    }

    fun openImagePicker() {
        pickImage.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    companion object {
        const val KEY_CREATIVE_SKETCH = "KEY_CREATIVE_SKETCH"
    }
}
