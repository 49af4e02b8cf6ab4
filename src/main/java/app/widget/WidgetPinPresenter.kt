/*
 * Asks the home-screen launcher to pin one of four widget providers, chosen by zero-based list
 * position, after logging a click event built from that position. The pin call runs only on API 26
 * and up, and only when the widget manager reports that pinning is supported; otherwise just a
 * debug log is written.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetFirst
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetFour
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetSecond
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file.MyWidgetThird
import com.google.firebase.analytics.FirebaseAnalytics

class WidgetPinPresenter(mActivity: AppCompatActivity, mView: WidgetHost) : BasePresenter<WidgetHost>(mActivity, mView) {
    val analytics: FirebaseAnalytics
    /**
     * Becomes true only when a pin request is actually sent; nothing in this class resets it.
     */
    var pinRequested = false

    init {
        analytics = FirebaseAnalytics.getInstance(mActivity)
    }

    fun requestPinWidget(position: Int) {
        // Event names are one-based: position 0 gives "v_click_widget_1", and position 3 gives
        // "v_click_widget_4".
        val nameEventFirebase = "v_click_widget_" + (position + 1)
        val bundle = Bundle()
        analytics.a(bundle, nameEventFirebase)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager = activity.getSystemService(AppWidgetManager::class.java)
            // Only positions 0 to 3 are valid; any other value throws here, after the event has
            // already been logged.
            val provider = when (position) {
                0 -> ComponentName(activity, MyWidgetFirst::class.java)
                1 -> ComponentName(activity, MyWidgetSecond::class.java)
                2 -> ComponentName(activity, MyWidgetThird::class.java)
                3 -> ComponentName(activity, MyWidgetFour::class.java)
                else -> throw IllegalStateException("Unexpected value: $position")
            }
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                pinRequested = true
                val intent = Intent()
                intent.action = "add"
                // The success callback broadcasts a bare intent with action "add" and request code
                // 0; FLAG_IMMUTABLE is mandatory from API 31.
                val successCallback = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                appWidgetManager.requestPinAppWidget(provider, null, successCallback)
            } else {
                Log.d("2tdp", "onResume: go help")
            }
        } else {
            Log.d("2tdp", "onResume: go help")
        }
    }

}
