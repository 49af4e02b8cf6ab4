/*
 * On the first launch only, this sets the install flag and opens an install-referrer connection,
 * keeping the client in ReferrerHolder alongside the listener.
 */
package app.splash

import app.util.ReferrerHolder
import app.util.InstallReferrerListener
import app.util.Prefs
import com.android.installreferrer.api.InstallReferrerClient
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity

class InstallReferrerCoroutine(
    val activity: SplashActivity) {

    suspend fun invokeSuspend() {
        val context = activity
        if (Prefs.getInstance().getBoolean("first_launch", true)) {
            Prefs.getInstance().saveBoolean("O_INSTALL", true)
            ReferrerHolder.referrerClient = InstallReferrerClient.newBuilder(context).build()
            ReferrerHolder.referrerClient.startConnection(InstallReferrerListener(context))

            // This is cleared without waiting on the listener, so later launches skip this block
            // even if the connection fails.
            Prefs.getInstance().saveBoolean("first_launch", false)
        }

    }
}
