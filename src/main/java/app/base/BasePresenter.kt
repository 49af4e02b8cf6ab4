/*
 * Gives each screen's presenter its activity and view, a start hook that runs onInit, and an
 * AppComponent built from the application's adsHelper. The companion keeps one tap time shared by
 * every presenter, so canClick throttles taps across all screens together.
 */
package app.base

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.data.AppComponent
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication

/**
 * The presenter base: the screen's activity and its view. The screen calls [start] once the
 * presenter is built (BaseActivity and BaseFragment do, right after initData); [start] runs the
 * presenter's own set-up, [onInit].
 */
abstract class BasePresenter<V>(val activity: AppCompatActivity, val view: V) {

    /** The application's component, whose providers give the repository. */
    fun appComponent(): AppComponent = AppComponent((activity.application as BaseApplication).adsHelper)

    /** The presenter's set-up: runs [onInit]. */
    open fun start() {
        onInit()
    }

    /** The presenter's own set-up, run once the screen has built it. */
    open fun onInit() {}

    companion object {
        /** Taps closer together than this count as one. */
        const val CLICK_INTERVAL_MS = 500L
        /**
         * Zero means no tap has been accepted yet, so the very first canClick always returns true.
         */
        private var lastClickTime = 0L

        /** False for a tap that follows the last accepted one within [CLICK_INTERVAL_MS]. */
        @JvmStatic
        @Synchronized
        fun canClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            // Example: a tap at 1000 ms is accepted. One at 1300 ms returns false and leaves
            // lastClickTime at 1000. One at 1500 ms is accepted, since 500 is not less than 500.
            if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return false
            lastClickTime = now
            return true
        }
    }
}
