/*
 * Helpers shared by the pictures tests. setUp names the network entries and opens the tap guard,
 * and idleUntil polls the main looper against a condition. largePhoto writes a picture too big for
 * the size limit, and storedPicture reads back what a screen stored. nextScreen takes the next
 * started intent and checks its class.
 */
package pictures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.util.Base64
import app.base.BasePresenter
import app.util.Prefs
import java.io.File
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** What the pictures screens' tests share: a connected network, an open tap guard, the next screen. */
object PicturesTestSupport {
    /**
     * This prefix is joined to names such as "viewresult.ViewResultActivity" to give the full
     * class name.
     */
    const val SCREEN_PACKAGE = "com.ar.privivik.anime.drawsketch.picture.paper.screen."

    fun setUp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.allNetworkInfo.forEach { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
        allowTap()
    }

    /** The one double-tap guard (BasePresenter.canClick) lets the next tap through. */
    fun allowTap() = ReflectionHelpers.setStaticField(BasePresenter::class.java, "lastClickTime", 0L)

    /** Runs the main looper until [done], while the screens' IO work finishes. */
    fun idleUntil(done: () -> Boolean) {
        // 500 rounds with 20 ms sleeps give about 10 s of wall time at most. The loop does not
        // fail when done never holds; the caller's later assertions do.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        // One last run lets work queued during the final round run before the caller's assertions.
        ShadowLooper.idleMainLooper()
    }

    /** A 1000 x 1000 photo of noise, whose PNG is over the screens' limit of 3,000,000 Base64 characters, as a file URL. */
    fun largePhoto(): String {
        val random = Random(1)
        // The seed of 1 gives the same pixels on every run. Each pixel is opaque with a random
        // 24-bit colour, which PNG can hardly compress. 1000 × 1000 × 3 gives about 3,000,000
        // bytes, and Base64 is about four thirds of that, roughly 4,000,000 characters.
        val pixels = IntArray(1000 * 1000) { 0xFF000000.toInt() or random.nextInt(0x1000000) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "large.png")
        file.outputStream().use { Bitmap.createBitmap(pixels, 1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    /** The picture stored for the result screen (pref "base64"), asserted within that limit. */
    fun storedPicture(): Bitmap {
        val base64 = Prefs.getString("base64", "")
        // The lower bound of 1 also fails when nothing was stored, since the default is an empty
        // string.
        assertTrue("${base64.length} characters", base64.length in 1..3_000_000)
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** The screen [activity] started next, asserted by its class name under screen/. */
    fun nextScreen(activity: Activity, name: String): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        // If no screen was started, the comparison with null fails here with the expected name in
        // the message.
        assertEquals(SCREEN_PACKAGE + name, intent?.component?.className)
        return intent
    }
}
