/*
 * Runs ViewResultActivity under Robolectric with native graphics, so bitmaps really encode and
 * decode. One test passes a solid red JPEG as the intent data. With the local ConversionServer
 * running, the stored result is white at the centre; with it stopped, the centre is not white. The
 * other test stores a red PNG, waits for it to show, then follows the buttons to the permission,
 * instruction and trace-drawing screens.
 */
package pictures

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import localserver.ConversionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pictures.PicturesTestSupport.allowTap
import pictures.PicturesTestSupport.idleUntil
import pictures.PicturesTestSupport.nextScreen
import java.io.ByteArrayOutputStream
import java.io.File

// The result screen shows the picture, converts a picked photo, and leads on to drawing.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewResultActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A 40x30 solid red picture; (20, 15) is its centre pixel.
     */
    private val red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /** The picture stored under "base64" (what the drawing screens read), or null. */
    private fun stored() = Base64.decode(Prefs.getString("base64", ""), Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * Each channel must pass 240 to absorb compression rounding; pure red, (255, 0, 0), fails on
     * green and blue.
     */
    private fun white(pixel: Int) = Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240

    /**
     * setup() takes the activity to resumed; the default intent carries no data, so no photo is
     * passed.
     */
    private fun start(intent: Intent = Intent(app, ViewResultActivity::class.java)) =
        Robolectric.buildActivity(ViewResultActivity::class.java, intent).setup().get()

    @Before
    fun setUp() = PicturesTestSupport.setUp()

    /**
     * Runs after each test, also when an assertion fails, so no server outlives its test.
     */
    @After
    fun stopServer() = ConversionServer.stop()

    @Test
    fun aPickedPhotoComesBackConvertedAndWithTheServerDownTheOriginalStays() {
        val photo = File(app.cacheDir, "photo.jpg").apply { outputStream().use { red.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        val picked = Intent(app, ViewResultActivity::class.java).setData(Uri.fromFile(photo))
        Prefs.saveInt("TASK_SKETCH_OR_TRACE", 4)
        ConversionServer.start()
        start(picked)
        // An empty stored string decodes to no bitmap, so this waits until the activity writes
        // one.
        idleUntil { stored() != null }
        // A flat photo has no edges: the line picture is white.
        assertTrue(white(stored()!!.getPixel(20, 15)))

        ConversionServer.stop()
        // Clearing the stored picture makes the next wait end only on what the second run writes.
        Prefs.saveString("base64", "")
        start(picked)
        idleUntil { stored() != null }
        assertFalse(white(stored()!!.getPixel(20, 15)))
    }

    @Test
    fun theStoredPictureShowsAndSketchOrTraceLeadOn() {
        Prefs.saveInt("TASK_SKETCH_OR_TRACE", 4) // left by Home's "Photo to sketch"; no photo is passed
        Prefs.saveString("base64", Base64.encodeToString(ByteArrayOutputStream().also { red.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.DEFAULT))
        var activity = start()
        // dialog?.isShowing == false is false while dialog is null, so this also waits for the
        // dialog to exist and be hidden.
        idleUntil { activity.mBinding.iconThree.drawable != null && activity.dialog?.isShowing == false }
        assertNotNull(activity.mBinding.iconThree.drawable)
        assertFalse(activity.dialog!!.isShowing)

        activity.mBinding.btnNew.performClick()
        val permission = nextScreen(activity, "single_permission.SinglePermissionActivity")
        assertEquals(true, permission.getBooleanExtra("KEY_REQUEST_PERMISSION_CAMERA", false))
        assertEquals("TO_SKETCH", permission.getStringExtra("KEY"))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity = start()
        allowTap()
        // With camera permission granted, the same button leads to the instructions instead.
        activity.mBinding.btnNew.performClick()
        nextScreen(activity, "instructions.InstructionActivity")

        activity = start()
        allowTap()
        activity.mBinding.btnOpen.performClick()
        nextScreen(activity, "drawing_trace.DrawingTraceActivity")
        assertTrue(activity.isFinishing)
    }
}
