/*
 * Sets up the application at process start: analytics attribution, activity lifecycle callbacks,
 * an ads helper, remote config and app-open ad behaviour. The Adjust config and one lifecycle
 * callback are set up before super.onCreate(), and everything else runs after it. A weak reference
 * to the instance goes into the companion object, so code can reach the application without being
 * handed a Context.
 */
package com.ar.privivik.anime.drawsketch.picture.paper

import android.util.Log
import androidx.appcompat.widget.e4_2
import androidx.appcompat.widget.f4_2
import com.adjust.sdk.AdjustConfig
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.nlbn.ads.util.l_2
import g.q_2
import id.g_2
import java.lang.ref.WeakReference
import sticker.ActivityCallbacks
import sticker.AdsCallback
import app.sticker.HomeConstants
import app.sticker.StickerEventHandler
import x4.c_2
import z.RemoteConfigSettings

@Suppress("UNCHECKED_CAST")
class BaseApplication : l_2() {

    lateinit var adsHelper: e4_2

    override fun onCreate() {
        val config = AdjustConfig(this, getString(R.string.adjust_token), AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setOnAttributionChangedListener { attribution ->

        }
        // This callback is registered before super.onCreate(), unlike the ActivityCallbacks(0)
        // instance below, so it is in place before the superclass's own startup runs.
        registerActivityLifecycleCallbacks(ActivityCallbacks(1))

        super.onCreate()
        val compatExecutor = q_2.b
        val compatFlag = f4_2.a

        synchronized(this) {
            // The reference is held weakly, so the static field never keeps the application
            // strongly reachable.
            applicationRef = WeakReference(this)
        }
        registerActivityLifecycleCallbacks(ActivityCallbacks(0))
        c_2(null).c = this

        adsHelper = e4_2(StickerEventHandler(4), this)
        g_2.f(this)

        // config remote config
        val index: Number = HomeConstants.Minimum_Fetch
        Log.e("TAG", "initRemoteConfig: $index")
        val mFirebaseRemoteConfig = af.RemoteConfig.getInstance()
        val settingsBuilder = af.RemoteConfigSettingsBuilder()
        // index is a Number and is narrowed with toLong(), so any fractional part is
        // dropped.
        settingsBuilder.setMinimumFetchIntervalInSeconds(index.toLong())
        val configSettings = RemoteConfigSettings(settingsBuilder, 0)

        // The settings, the defaults and the fetch are only started here. Their results are never
        // awaited, so onCreate returns without waiting for fetched values.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync()

        mFirebaseRemoteConfig.fetchAndActivate()
        com.nlbn.ads.util.AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        com.nlbn.ads.util.AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)

        com.nlbn.ads.util.AppOpenManager.getInstance().setResumeCallback(AdsCallback(0))

    }

    companion object {

        /**
         * Stays null until onCreate publishes the instance.
         */
        var applicationRef: WeakReference<BaseApplication>? = null
        var onInitCallback: (() -> Unit)? = null
    }
}
