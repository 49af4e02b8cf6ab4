package pictures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.base.BasePresenter
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** What the pictures screens' tests share: a connected network, an open tap guard, the next screen. */
object PicturesTestSupport {
    const val P = "com.ar.privivik.anime.drawsketch.picture.paper.screen."

    fun setUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.allNetworkInfo.forEach { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
        allowTap()
    }

    /** The one double-tap guard (BasePresenter.canClick) lets the next tap through. */
    fun allowTap() = ReflectionHelpers.setStaticField(BasePresenter::class.java, "lastClickTime", 0L)

    /** Runs the main looper until [done], while the screens' IO work finishes. */
    fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The screen [activity] started next, asserted by its class name under screen/. */
    fun nextScreen(activity: Activity, name: String): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(P + name, intent?.component?.className)
        return intent
    }
}
