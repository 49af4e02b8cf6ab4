package com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.awaitMain
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingTestSupport.choosePicture
import org.junit.Assert.assertEquals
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
        awaitMain { activity.binding.stickerView.stickers.isNotEmpty() }
        val sticker = activity.presenter2!!
        val bitmap = (sticker.drawable as BitmapDrawable).bitmap
        assertEquals(40 + 32, bitmap.width)
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.width / 2, 4))
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        assertEquals(255, sticker.drawable!!.alpha)

        activity.binding.mboundView1().progress = 90
        assertEquals(90, sticker.drawable!!.alpha)
        activity.binding.imageTwo.performClick()
        assertTrue(activity.binding.stickerView.locked && activity.presenter.lockStatus.get())
    }

    private fun Any.mboundView1() = (this as app.binding.TraceSeekBinding).mboundView1
}
