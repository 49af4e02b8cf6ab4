/*
 * Handles the install referrer result for the splash screen. On OK it reads the referrer string
 * from ReferrerHolder's client and stores a FirebaseAnalytics instance in ReferrerHolder. It then
 * logs one of two install events, depending on whether the referrer mentions organic. Every path
 * ends the connection.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics

class InstallReferrerListener(activity: SplashActivity) : InstallReferrerStateListener {
    private val context = activity as Context
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Every response code other than OK only ends the connection.
        when (responseCode) {
            InstallReferrerResponse.OK -> try {
                val referrer = ReferrerHolder.referrerClient.installReferrer.installReferrer
                ReferrerHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                // The match ignores case, so "Organic" also counts; only the non-organic branch
                // writes O_INSTALL as false.
                if (referrer.contains("organic", true)) {
                    ReferrerHolder.firebaseAnalytics.logEvent("ads_install_116_0", Bundle())
                } else {
                    Prefs.getInstance().saveBoolean("O_INSTALL", false)
                    ReferrerHolder.firebaseAnalytics.logEvent("ads_install_116_1", Bundle())
                }
                // Reached only when nothing above threw; the catch block ends the connection
                // too.
                ReferrerHolder.referrerClient.endConnection()
            } catch (e: Exception) {
                Log.e("ddddd", "" + e.message)
                ReferrerHolder.referrerClient.endConnection()
            }

            else -> ReferrerHolder.referrerClient.endConnection()
        }
    }

    /**
     * A disconnect does nothing here, and no reconnect is tried.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}
