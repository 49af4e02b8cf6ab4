/*
 * Shows a single-column list driven by BoothPresenter, which initData creates and binds to the
 * layout as its viewModel variable, and then decides whether to load a banner ad. Network state,
 * consent and the AdConfig flags decide whether the banner loads and pick its placement string and
 * bannerType; every path that skips the banner hides its container.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.booth

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import banner.BannerAdLoader
import app.base.BaseActivity
import app.binding.ListScreenBinding
import app.booth.BoothPresenter
import booth.BoothView
import app.tracking.hide
import app.util.AdConfig
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import banner.BannerAdConfig

class BoothActivity : BaseActivity<ListScreenBinding, BoothPresenter>(), BoothView {

    override fun getLayoutId(): Int = R.layout.activity_booth

    override fun initData() {
        presenter = BoothPresenter(this, this)

        mBinding.setVariable(BR.viewModel, presenter)

        // A GridLayoutManager with a span count of 1 lays the items out in one column.
        mBinding.recyclerList.layoutManager = GridLayoutManager(this, 1)
        (mBinding.recyclerList.layoutParams as ViewGroup.MarginLayoutParams).run {
            leftMargin = resources.getDimensionPixelSize(R.dimen._8sdp)
        }
        (mBinding.recyclerList.layoutParams as ViewGroup.MarginLayoutParams).run {
            rightMargin = resources.getDimensionPixelSize(R.dimen._8sdp)
        }
        // The banner is attempted only with a network connection and when ConsentManager.getInstance(this).canRequestAds() holds.
        // Otherwise the container is hidden.
        if (isNetworkConnected() && ConsentManager.getInstance(this).canRequestAds()) {
            // The main and backup unit IDs are both set to AdConfig.bannerId.
            val bannerAdConfig = BannerAdConfig().apply {
                adUnitId = AdConfig.bannerId
                backupAdUnitId = AdConfig.bannerId
            }
            // When bannerCollapse is true, the collapsible placement and bannerType 4 are used.
            // When it is false, the banner flag decides: true gives the plain banner placement and
            // bannerType 2, and false hides the container and returns from initData.
            if (AdConfig.bannerCollapse) {
                if (!AdConfig.bannerCollapse) {
                    mBinding.banner.hide()
                    return
                } else {
                    bannerAdConfig.apply {
                        placement = getString(R.string.banner_collapse)
                        bannerType = 4
                    }
                }

            } else {
                if (!AdConfig.banner) {
                    mBinding.banner.hide()
                    return
                } else {
                    bannerAdConfig.apply {
                        placement = getString(R.string.banner)
                        bannerType = 2
                    }
                }
            }
            // Obtain the shared ad manager instance before the banner starts loading
            AdManager.getInstance()
            // The loader gets the banner and shimmer containers, found by ID, along with the
            // finished config.
            BannerAdLoader(
                this,
                findViewById<ViewGroup>(R.id.banner),
                findViewById<ViewGroup>(R.id.shimmer),
                bannerAdConfig
            )
        } else {
            mBinding.banner.hide()
        }
    }

    companion object {
        val TAG: String = BoothActivity::class.java.name

        /** The extra that carries the category: its JSON, "~~~" and its row index. */
        const val KEY_DATA_BOOTH = "KEY_DATA_BOOTH"
    }

}
