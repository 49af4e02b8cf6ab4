package app.drawing.trace

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.binding.ActivityDrawingTraceBinding
import app.sticker.StickerDrawable
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity

class ApplyStickerBitmap(
    private val activity: DrawingTraceActivity,
    private val bitmap: Bitmap
) {
    /**
     * Touches views, so callers run it on the main thread.
     */
    suspend fun show() {
        val stickerDrawable = StickerDrawable(BitmapDrawable(null, bitmap))
        activity.presenter2 = stickerDrawable
        val binding = activity.binding as ActivityDrawingTraceBinding
        val sticker = activity.presenter2!!
        val stickerView = binding.stickerView
        // Add right away when the view is laid out, otherwise once layout has happened
        if (stickerView.isLaidOut) {
            stickerView.addDrawable(sticker, 1)
        } else {
            stickerView.post { stickerView.addDrawable(sticker, 1) }
        }
        // Forces full opacity; when the add is posted, this runs before the drawable is attached.
        activity.presenter2?.drawable?.alpha = 255
        val x = activity.binding as ActivityDrawingTraceBinding
        x.stickerView.invalidate()
    }
}
