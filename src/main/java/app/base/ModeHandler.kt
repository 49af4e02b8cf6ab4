/*
 * Helpers for interstitial ads, connectivity checks and a shared loading dialog. The companion
 * lazily creates one `LoadingDialog`, checks for a connected Wi-Fi or mobile network, and loads
 * the item interstitial. Instance methods decide whether an ad may be shown by checking elapsed
 * time since `AdConfig.lastInterShownTime`, and whether the install counts as the admob network.
 * Both loaders run a chain of early returns and skip loading when `AdConfig` already holds an ad.
 * They then start `InterstitialAd.load` only when `adManager.k` is true, tagging the result with
 * `InterstitialCallback` 2 (item) or 1 (back).
 */
package app.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MotionEvent

import androidx.fragment.app.FragmentActivity

import app.ads.InterstitialCallback
import app.util.Prefs
import app.dialog.LoadingDialog
import app.log.AppLogger
import app.util.AdConfig

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * The app's ad helper (AdConfig.modeHandler) and the loading-dialog and network helpers. The secondary constructor maps every value outside 1..11
 * to 0; the second argument is not used.
 */
class ModeHandler(var mode : Int = 12) {

    // Modes outside 1..11 fall back to 0; the second argument is not used
    constructor (mode: Int, extra: Int) : this (
        when (mode) {
            in 1 .. 11 -> mode
            else -> 0
        }
    )

    companion object {

        // The first caller's context builds the dialog; later calls return that same instance and
        // ignore their context.
        fun getInstance(context: Context): LoadingDialog? {
            if (LoadingDialog.instance == null) {
                LoadingDialog.instance =
                    LoadingDialog(context)
            }
            return LoadingDialog.instance
        }

        // Only networks whose type name is WIFI or MOBILE (case-insensitive) count, so another
        // connected type alone gives false.
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var haveConnectedWifi = false
            var haveConnectedMobile = false
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals(
                        "WIFI",
                        ignoreCase = true
                    )
                ) if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals(
                        "MOBILE",
                        ignoreCase = true
                    )
                ) if (ni.isConnected) haveConnectedMobile = true
            }
            return haveConnectedWifi || haveConnectedMobile
        }

        // Checks run as network, consent, cached ad, then feature flag. Unlike
        // `loadInterstitialBack`, there is no `isAdmobNetwork` check.
        fun loadInterstitialItem(context: FragmentActivity) {
            if (!isNetworkConnected(context))
                return
            if (!ConsentManager.getInstance(context).canRequestAds())
                return
            if (AdConfig.interItemAd != null)
                return
            if (!AdConfig.interItem)
                return
            val adManager = AdManager.getInstance()
            val adUnitId = context.getString(R.string.inter_item)
            val callback = InterstitialCallback(2)
            AppLogger.getInstance()
            if (adManager.k) {
                InterstitialAd.load(
                    context,
                    adUnitId,
                    AdRequest.Builder().build(),
                    com.nlbn.ads.util.d_2(context, callback)
                )
            }
        }

    }

    /** Whether the ads SDK is on at all (AdManager.adsEnabled). */
    fun canShowAds(): Boolean = AdManager.adsEnabled

    fun shouldShowAd(): Boolean {
        // The product is computed as an Int, then widened. Example: an interval of 30 on admob
        // gives 30000 ms; otherwise the delay is fixed at 20000 ms. If the last ad showed 25 s
        // ago, admob returns false and other installs return true.
        var delay: Long = (if (isAdmobNetwork()) AdConfig.intervalShowInterstitial * 1000 else 20000).toLong()
        return System.currentTimeMillis() - AdConfig.lastInterShownTime > delay
    }

    /**
     * Returns false when AdManager.adsEnabled is false. A missing "admob_network" preference counts as "organic",
     * so the result is also false then.
     */
    fun isAdmobNetwork(): Boolean {
        AdManager.getInstance()
        if (!AdManager.adsEnabled)
            return false
        if (com.nlbn.ads.util.m_2.c == null) {
            com.nlbn.ads.util.m_2.c = com.nlbn.ads.util.m_2()
        }
        if (com.nlbn.ads.util.a_2.c == null) {
            com.nlbn.ads.util.a_2.c = com.nlbn.ads.util.a_2()
        }
        // Any stored value other than exactly "organic" (case-sensitive) yields true.
        return Prefs.preferences.getString("admob_network", "organic") != "organic"
    }


    /**
     * Gated by consent, then no cached back ad, connectivity, admob network and the `interBack`
     * flag. Any failed check returns without loading.
     */
    fun loadInterstitialBack(context: BaseActivity<*, *>) {
        if (!ConsentManager.getInstance(context).canRequestAds())
            return
        if (AdConfig.interBackAd != null)
            return
        if (!isNetworkConnected(context))
            return
        if (!isAdmobNetwork())
            return
        if (!AdConfig.interBack)
            return
        val adManager = AdManager.getInstance()
        val adUnitId = context.getString(R.string.inter_back)
        val callback = InterstitialCallback(1)
        AppLogger.getInstance()
        // When `adManager.k` is false, nothing loads and `AdConfig` is left as it was.
        if (adManager.k) {
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                com.nlbn.ads.util.d_2(context, callback)
            )
        }
    }


}
