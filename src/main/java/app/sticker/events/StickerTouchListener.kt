/*
 * Three touch callbacks an icon handler implements. Each one gets the sticker view and the
 * triggering MotionEvent.
 */
package app.sticker.events

import android.view.MotionEvent
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView

/**
 * What the sticker view calls on an icon's handler while the icon is touched.
 */
interface StickerTouchListener {
    fun onTouchEnded(view: StickerView, event: MotionEvent)
    fun onTouchMoved(view: StickerView, event: MotionEvent)
    fun removeSticker(view: StickerView, event: MotionEvent)
}
