/*
 * Prepares the drawing screens' state: choosePicture writes a red 40 x 30 PNG as Base64 into Prefs
 * under "base64" along with the tips flag, grants or denies the camera on the shadow application
 * and names every network WIFI. awaitMain then alternates main-looper idling with short sleeps
 * until a condition holds.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Base64
import app.util.Prefs
import java.io.ByteArrayOutputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Set-up the drawing screens' tests share: a chosen picture, the permission, a typed network. */
object DrawingTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A 40 x 30 red picture chosen as the one to draw; camera permission as given. */
    fun choosePicture(cameraGranted: Boolean = true, tipsSeen: Boolean = true) {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        Prefs.saveString("base64", Base64.encodeToString(bytes, Base64.DEFAULT))
        // The screens read true as tips already seen; false makes their tools step through the
        // tips first.
        Prefs.saveBoolean("IS_FIRST_SKETCH", tipsSeen)
        val shadowApp = shadowOf(app)
        if (cameraGranted) shadowApp.grantPermissions(Manifest.permission.CAMERA)
        else shadowApp.denyPermissions(Manifest.permission.CAMERA)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the hidden mTypeName field by reflection on each NetworkInfo, so code reading the
        // type name sees WIFI.
        @Suppress("DEPRECATION") for (info in connectivity.allNetworkInfo) ReflectionHelpers.setField(info, "mTypeName", "WIFI")
    }

    /** Runs the main looper, waiting for background work, until [done] holds (at most ~10 s). */
    fun awaitMain(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Sleeping between idles gives background threads time to post back; 500 rounds of 20
            // ms make the ~10 s limit.
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }
}
