package com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite

import android.graphics.Color
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.applovin.mediation.nativeAds.a_2
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.n_2
import com.nlbn.ads.util.w_2

import actions.ScreenAction

import base.AdHelper
import app.base.BaseActivity

import app.binding.RecyclerBindingBase
import app.binding.NativeAdBinding
import app.binding.NativeAdLoadingBinding
import databinding.NativeButtonBotLoadingBinding

import extensions.ViewExtensions

import ui.favorites.FavoriteAdListener
import favorites.FavoriteView
import ui.favorites.RecyclerItemData

import app.util.AdConfig

class FavoriteActivity : BaseActivity<RecyclerBindingBase, RecyclerItemData>(), FavoriteView {
    /**
     * Replaces whatever container holds, including the loading placeholder, with the ad view. The
     * layout follows the same AdMob check that initData used for the placeholder.
     */
    fun showNativeAd(nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(this)
        val adView: NativeAdView =
            if (AdConfig.helper.isAdmobNetwork()) {
                NativeAdBinding.inflateBot(inflater).root
            } else {
                NativeAdBinding.inflateBot(inflater).root
            }
        (binding as RecyclerBindingBase).container.apply {
            removeAllViews()
            addView(adView)
        }
        n_2.f().o(nativeAd, adView)
    }

    override fun initData() {
        presenter = RecyclerItemData(this, this)
        (binding as RecyclerBindingBase).container.removeAllViews()
        if (!AdConfig.helper.isAdmobNetwork()) {
            LayoutInflater.from(this).also { inflater ->
                NativeButtonBotLoadingBinding
                    .bind(
                        inflater.inflate(R.layout.native_button_bot_loading, null, false),
                    ).root
                    .also { shimmerRoot ->
                        (binding as RecyclerBindingBase).container.addView(shimmerRoot as ShimmerFrameLayout)
                    }
            }
        } else {
            NativeAdLoadingBinding.inflate(LayoutInflater.from(this)).also { adView ->
                (binding as RecyclerBindingBase).container.addView(adView.root)
            }
        }
        // The native block is shown only when the network is available, the w_2 check passes and
        // native_favorite is enabled. Otherwise rlNative is hidden and no request is made.
        if (AdHelper.isNetworkAvailable(this) &&
            w_2.f(this).c() &&
            AdConfig.nativeFavoriteEnabled
        ) {
            ViewExtensions.show((binding as RecyclerBindingBase).rlNative)
            // A cached ad is reused. Only when none is cached is a new one requested through
            // FavoriteAdListener.
            val nativeAd = AdConfig.nativeFavoriteAd
            if (nativeAd != null) {
                showNativeAd(nativeAd)
            } else {
                val title: String = getString(R.string.native_favorite)
                n_2.f().n(this, FavoriteAdListener(this, 0), title)
            }
        } else {
            ViewExtensions.hide((binding as RecyclerBindingBase).rlNative)
        }

        (binding as RecyclerBindingBase).rcvFavorite.apply {
            // A span count of 1 gives a single column.
            layoutManager = GridLayoutManager(this@FavoriteActivity, 1)
            adapter = (presenter as RecyclerItemData).mAdapter
        }

        (binding as RecyclerBindingBase).ivTick.apply {
            // The tick starts greyed out and disabled. The click listener is attached now but does
            // not fire until the tick is enabled.
            setColorFilter(Color.parseColor("#BEBEBE"))
            isEnabled = false
            setOnClickListener(a_2(ScreenAction(this@FavoriteActivity, 9), 3))
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_favorite

    companion object {
        const val INITIAL_VALUE = 0
    }
}
