/*
 * Set-up shared by Robolectric screen tests. prepare runs before each test, and idle runs after a
 * screen is built and after each tap so that its effects settle.
 */
package misc

import android.net.ConnectivityManager
import android.os.Looper
import app.base.BasePresenter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Set-up shared by the settings, tutorial, dialog, widget and camera tests. */
object MiscScreens {
    /** Names Robolectric's network entries (their type name is null) and clears the double-tap guard. */
    fun prepare() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every entry is named WIFI whatever its type, unlike AppSession, which names entries
        // other than Wi-Fi MOBILE.
        connectivity.allNetworkInfo.forEach { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
        // lastClickTime is a static field on BasePresenter, so it is reset here by reflection
        // rather than on each screen.
        ReflectionHelpers.setStaticField(BasePresenter::class.java, "lastClickTime", 0L)
    }

    /** Runs the main looper a second on: bindings bind, dialogs show, the next tap passes the guard. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
