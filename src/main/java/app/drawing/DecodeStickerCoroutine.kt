/*
 * Turns the activity's Base64 picture into a bitmap, wraps it as a sticker, attaches it to the
 * sticker view, sets its opacity and redraws the view.
 */
package app.drawing

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import app.sticker.StickerDrawable

internal class DecodeStickerCoroutine(private val activity: DrawingActivity) {

     suspend fun run() {
        val encodedImage = activity.pictureBase64
        val decodedBytes = Base64.decode(encodedImage, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        activity.stickerDrawable = StickerDrawable(BitmapDrawable(null, bitmap))
        val sticker = activity.stickerDrawable!!
        val view = activity.mBinding.sticker
        // The sticker is added right away only if the view already has a size; otherwise post
        // queues the add until after layout. The alpha and invalidate below still run immediately
        // on the same drawable.
        if (view.isLaidOut) {
            view.addSticker(sticker, 1)
        } else {
            view.post { view.addSticker(sticker, 1) }
        }
        // 125 on the 0-255 alpha scale matches the presenter's initial progress value, so the seek
        // bar and the sticker start out in agreement.
        activity.stickerDrawable?.drawable?.alpha = 125
        activity.mBinding.sticker.invalidate()
    }
}
