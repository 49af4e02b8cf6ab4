/*
 * Ad callback that continues a screen's flow after its interstitial step, choosing by mode what to
 * do next.
 */
package onboarding

import android.app.Activity
import app.ads.AdCallback
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity

/**
 * Goes on with [activity]'s flow once its interstitial is dismissed or can't be shown: [mode] 0 is
 * the onboarding screen (next screen), 4 the splash (language screen); the others are back
 * interstitials, which close their screen.
 */
class AdDismissCallback(val activity: Activity, val mode: Int) : AdCallback() {
    override fun onNextAction() {
        when (mode) {
            // mode must match the activity's type: mode 0 with a splash screen, for example,
            // throws ClassCastException here.
            0 -> (activity as OnboardingActivity).openNextScreen()
            4 -> (activity as SplashActivity).initLanguageFlow()
            else -> activity.finish()
        }
    }
}
