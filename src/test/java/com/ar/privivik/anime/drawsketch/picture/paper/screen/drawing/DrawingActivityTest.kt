/*
 * Drives the camera drawing screen under Robolectric with native graphics. Each test first calls
 * choosePicture to store the picture, the tips flag and the camera permission, then start() builds
 * the screen and polls until both the sticker drawable and the image capture exist. Touches go
 * through drag(), which sends a down, a move and an up at the sticker view's centre; the rest are
 * clicks on bound views, checked against presenter fields, saved files, started intents, toasts
 * and dialogs.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.awaitMain
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.choosePicture
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.nlbn.ads.util.AdManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingActivityTest {
    private fun start(): DrawingActivity {
        val activity = Robolectric.buildActivity(DrawingActivity::class.java).setup().get()
        // Polls because the tests read both right away; setup() returning is not relied on to have
        // made them.
        awaitMain { activity.stickerDrawable != null && activity.imageCapture != null }
        return activity
    }

    private fun drag(activity: DrawingActivity, dx: Float) {
        val view = activity.mBinding.sticker
        val (x, y) = view.width / 2f to view.height / 2f
        // All three events share one time stamp and one y; only the action and x differ, so the
        // gesture is a pure horizontal move of dx.
        val now = SystemClock.uptimeMillis()
        for ((action, px) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, y, 0))
        }
    }

    @Test
    fun pictureLiesOverTheCameraFrameAndTheSeekBarSetsItsOpacity() {
        choosePicture()
        val activity = start()
        assertNotNull(activity.mBinding.previewView.frame)
        // The picture starts at alpha 125 of 255; moving the seek bar to 200 must change both the
        // drawable's alpha and the presenter's progress.
        assertEquals(125, activity.stickerDrawable!!.drawable!!.alpha)
        activity.mBinding.seekBar.progress = 200
        assertEquals(200, activity.stickerDrawable!!.drawable!!.alpha)
        assertEquals(200, activity.presenter.progress.get())
    }

    @Test
    fun lockStopsTheStickerMovingAndTheTorchToggles() {
        choosePicture()
        val activity = start()
        val values = FloatArray(9)
        drag(activity, 50f)
        activity.stickerDrawable!!.matrix.getValues(values)
        // Index 2 of the matrix values is the x translation (Matrix.MTRANS_X), which a drag
        // changes.
        val movedTo = values[2]
        activity.mBinding.ivLock.performClick()
        drag(activity, 50f)
        activity.stickerDrawable!!.matrix.getValues(values)
        // Once locked, the same 50 px drag leaves the translation where the first drag put it.
        assertEquals(movedTo, values[2], 0.01f)
        assertTrue(activity.mBinding.sticker.locked)

        activity.mBinding.ivFlash.performClick()
        // The flash icon toggles both the presenter flag and the torch of the camera control; a
        // second click turns the torch off.
        assertTrue(activity.presenter.flashStatus.get() && activity.cameraControl!!.isTorchOn)
        activity.mBinding.ivFlash.performClick()
        assertFalse(activity.cameraControl!!.isTorchOn)
    }

    @Test
    fun photoAndVideoAreSavedAndMyCreationsOpens() {
        choosePicture()
        val activity = start()
        val folder = activity.presenter.getOutputDirectory()
        activity.mBinding.ivTakePhoto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val photo = folder.listFiles()!!.single { it.name.matches(Regex("IMAGE_\\d+\\.jpg")) }
        // A JPEG file begins with the byte 0xFF, so this shows the capture was written as JPEG
        // data.
        assertEquals(0xFF, photo.readBytes()[0].toInt() and 0xFF)
        assertEquals(MyCreationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The saved path is handed to the media scanner, and the success message comes through a
        // toast with a custom view.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.absolutePath))
        assertEquals(activity.getString(R.string.save_image_success),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())

        activity.mBinding.llRecord.performClick()
        assertTrue(activity.presenter.videoStatus.get())
        // 2.5 s of looper time shows as "00:02", so the counter shows whole elapsed seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("00:02", activity.presenter.countTimeRecording.get())
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // A second click stops recording, which leaves a non-empty VIDEO_<digits>.mp4 and opens My
        // Creations.
        activity.mBinding.llRecord.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(folder.listFiles()!!.any { it.name.matches(Regex("VIDEO_\\d+\\.mp4")) && it.length() > 0 })
        assertEquals(MyCreationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.presenter.videoStatus.get())
    }

    @Test
    fun withoutTheCameraPermissionThePermissionScreenOpens() {
        // The permission is denied before the screen is built, so the take-photo click opens the
        // permission screen instead of capturing.
        choosePicture(cameraGranted = false)
        val activity = Robolectric.buildActivity(DrawingActivity::class.java).setup().get()
        activity.mBinding.ivTakePhoto.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SinglePermissionActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("KEY_REQUEST_PERMISSION_CAMERA", false))
    }

    @Test
    fun untilTheTipsAreSeenTheToolsOnlyAdvanceThem() {
        choosePicture(tipsSeen = false)
        val activity = start()
        activity.mBinding.ivFlash.performClick()
        assertFalse(activity.presenter.flashStatus.get())
        // With the tips unseen, a tool click only advances howToUseStep (to 1 after the first)
        // instead of acting.
        assertEquals(1, activity.howToUseStep)
        // Six more clicks, seven in all with the flash click, end the tips and store
        // IS_FIRST_SKETCH; none of them locks, and only the next click does.
        repeat(6) { activity.mBinding.ivLock.performClick() }
        assertFalse(activity.mBinding.sticker.locked)
        assertTrue(Prefs.getBoolean("IS_FIRST_SKETCH", false))
        activity.mBinding.ivLock.performClick()
        assertTrue(activity.mBinding.sticker.locked)
    }

    @Test
    fun backAsksThenContinueStaysAndCancelGoesHome() {
        choosePicture()
        // The back dialog shows where the ad SDK is on and the user came through an ad network.
        AdManager.adsEnabled = true
        Prefs.saveString("admob_network", "network")
        // adsEnabled is global to the process, so the finally resets it whatever the outcome,
        // keeping it from leaking into later tests.
        try {
            val activity = start()
            activity.onBackPressedDispatcher.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(activity.getString(R.string.keep_drawing), dialog.findViewById<TextView>(R.id.tvContinue).text)
            assertEquals(activity.getString(R.string.go_home), dialog.findViewById<TextView>(R.id.tvCancel).text)
            dialog.findViewById<TextView>(R.id.tvContinue).performClick()
            // Keep drawing closes the dialog and leaves the screen running; go home then starts
            // HomeActivity and finishes this one.
            assertFalse(dialog.isShowing || activity.isFinishing)
            activity.onBackPressedDispatcher.onBackPressed()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCancel).performClick()
            assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        } finally {
            AdManager.adsEnabled = false
        }
    }
}
