/*
 * Checks the tracing screen: after choosePicture the sticker view gets one sticker whose bitmap is
 * the chosen picture framed on white, and the seek bar, the lock and the corner icons act on it.
 * Points are found by mapping drawable coordinates through the sticker's matrix, so the touches
 * land on the icons wherever the picture was placed.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import app.binding.TraceSeekBinding
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.awaitMain
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.choosePicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTraceActivityTest {
    @Test
    fun pictureShowsOnWhiteAndTheSeekBarAndLockAct() {
        choosePicture()
        val activity = Robolectric.buildActivity(DrawingTraceActivity::class.java).setup().get()
        awaitMain { activity.mBinding.stickerView.stickers.isNotEmpty() }
        val sticker = activity.stickerDrawable!!
        val bitmap = (sticker.drawable as BitmapDrawable).bitmap
        // The 40-pixel-wide picture comes out 72 wide, with 32 pixels of white added across its
        // width; a pixel 4 rows from the top is white and the centre is red.
        assertEquals(40 + 32, bitmap.width)
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 2, 4))
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        // Fully opaque at first, unlike the camera screen's 125.
        assertEquals(255, sticker.drawable!!.alpha)

        (activity.mBinding as TraceSeekBinding).mboundView1.progress = 90
        assertEquals(90, sticker.drawable!!.alpha)
        // imageTwo is the lock; the view's locked flag and the presenter's lockStatus must both
        // turn true.
        activity.mBinding.imageTwo.performClick()
        assertTrue(activity.mBinding.stickerView.locked && activity.presenter.lockStatus.get())
    }

    @Test
    fun theIconsZoomAndRemoveThePictureUnlessLocked() {
        choosePicture()
        val activity = Robolectric.buildActivity(DrawingTraceActivity::class.java).setup().get()
        val view = activity.mBinding.stickerView
        awaitMain { view.stickers.isNotEmpty() }
        val sticker = view.currentSticker
        val drawable = sticker.drawable!!
        // Maps a point a fraction of the way across the drawable into view coordinates: 0 is the
        // top-left corner, 0.5 the centre, 1 the bottom-right.
        fun at(fraction: Float) = floatArrayOf(drawable.intrinsicWidth * fraction, drawable.intrinsicHeight * fraction).also { sticker.matrix.mapPoints(it) }
        fun touch(action: Int, point: FloatArray) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0))
        fun scale() = FloatArray(9).also { sticker.matrix.getValues(it) }[Matrix.MSCALE_X]

        // Dragging the zoom icon half as far again from the centre makes the picture half as big again.
        val scale = scale()
        val zoom = at(1f)
        val centre = at(0.5f)
        touch(MotionEvent.ACTION_DOWN, zoom)
        // Example: a corner 100 px from the centre is moved to 150 px away, so the scale goes from
        // s to 1.5 s.
        val away = floatArrayOf(centre[0] + (zoom[0] - centre[0]) * 1.5f, centre[1] + (zoom[1] - centre[1]) * 1.5f)
        touch(MotionEvent.ACTION_MOVE, away)
        touch(MotionEvent.ACTION_UP, away)
        assertEquals(scale * 1.5f, scale(), 0.01f)

        // Locked, a tap on the remove icon's place changes nothing; unlocked, it removes the picture.
        view.locked = true
        // A copy, since the sticker's own matrix object would change along with it.
        val placed = Matrix(sticker.matrix)
        touch(MotionEvent.ACTION_DOWN, at(0f))
        touch(MotionEvent.ACTION_UP, at(0f))
        assertEquals(listOf(sticker), view.stickers)
        assertEquals(placed, sticker.matrix)
        view.locked = false
        touch(MotionEvent.ACTION_DOWN, at(0f))
        touch(MotionEvent.ACTION_UP, at(0f))
        assertTrue(view.stickers.isEmpty())
        assertNull(view.currentSticker)
    }
}
