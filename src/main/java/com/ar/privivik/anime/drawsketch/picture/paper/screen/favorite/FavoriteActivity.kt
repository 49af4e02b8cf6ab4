/*
 * Shows the favorites list in a single-column grid next to a native ad block. initData first fills
 * container with a loading placeholder, chosen by the AdMob network check. It then either shows a
 * cached favoriteNativeAd through showNativeAd or requests a new one with FavoriteAdListener. If
 * the network, consent or native_favorite check fails, rlNative is hidden instead. The tick button
 * starts greyed out and disabled, and its click goes to ScreenAction with code 9.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite

import android.graphics.Color
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.applovin.mediation.nativeAds.a_2
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

import actions.ScreenAction

import app.base.ModeHandler
import app.base.BaseActivity

import app.binding.RecyclerBindingBase
import app.binding.NativeAdBinding
import app.binding.NativeAdLoadingBinding
import databinding.NativeButtonBotLoadingBinding

import app.tracking.ViewUtils

import ui.favorites.FavoriteAdListener
import favorites.FavoriteView
import ui.favorites.TopicsPresenter

import app.util.AdConfig

class FavoriteActivity : BaseActivity<RecyclerBindingBase, TopicsPresenter>(), FavoriteView {
    /**
     * Replaces whatever container holds, including the loading placeholder, with the ad view. The
     * layout follows the same AdMob check that initData used for the placeholder.
     */
    fun showNativeAd(nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(this)
        val adView: NativeAdView =
            if (AdConfig.modeHandler.isAdmobNetwork()) {
                NativeAdBinding.inflateBot(inflater).root
            } else {
                NativeAdBinding.inflateBot(inflater).root
            }
        mBinding.container.apply {
            // Clearing first leaves the ad view as the container's only child, so the placeholder
            // does not stay beside it.
            removeAllViews()
            addView(adView)
        }
        // The inflated NativeAdView is filled from nativeAd after it has been attached to the
        // container.
        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
    }

    override fun initData() {
        presenter = TopicsPresenter(this, this)
        // Any earlier content is dropped, so the container holds just the one placeholder added
        // below.
        mBinding.container.removeAllViews()
        // Non-AdMob path: a shimmer layout is inflated without a parent, bound, and its root added
        // to the container.
        if (!AdConfig.modeHandler.isAdmobNetwork()) {
            LayoutInflater.from(this).also { inflater ->
                NativeButtonBotLoadingBinding
                    .bind(
                        inflater.inflate(R.layout.native_button_bot_loading, null, false),
                    ).root
                    .also { shimmerRoot ->
                        mBinding.container.addView(shimmerRoot)
                    }
            }
        } else {
            NativeAdLoadingBinding.inflate(LayoutInflater.from(this)).also { adView ->
                mBinding.container.addView(adView.root)
            }
        }
        // The native block is shown only when the network is available, the ads check passes and
        // native_favorite is enabled. Otherwise rlNative is hidden and no request is made.
        if (ModeHandler.isNetworkConnected(this) &&
            ConsentManager.getInstance(this).canRequestAds() &&
            AdConfig.nativeFavorite
        ) {
            ViewUtils.show(mBinding.rlNative)
            // A cached ad is shown without a new request. loadNative runs only when none is
            // cached, and it is passed the native_favorite string.
            val nativeAd = AdConfig.favoriteNativeAd
            if (nativeAd != null) {
                showNativeAd(nativeAd)
            } else {
                val title: String = getString(R.string.native_favorite)
                AdManager.getInstance().loadNative(this, FavoriteAdListener(this, 0), title)
            }
        } else {
            ViewUtils.hide(mBinding.rlNative)
        }

        mBinding.rcvFavorite.apply {
            // A span count of 1 lays the items out one per row, and they come from
            // presenter.mAdapter.
            layoutManager = GridLayoutManager(this@FavoriteActivity, 1)
            adapter = presenter.mAdapter
        }

        mBinding.ivTick.apply {
            // The button is greyed out and disabled here. A disabled view receives no clicks, so
            // the listener attached now fires only after the view is enabled again.
            setColorFilter(Color.parseColor("#BEBEBE"))
            isEnabled = false
            setOnClickListener(a_2(ScreenAction(this@FavoriteActivity, 9), 3))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_favorite

    companion object {
        const val INITIAL_VALUE = 0
    }
}
