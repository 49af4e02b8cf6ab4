/*
 * Routes a sticker view's icon touches by a numeric kind: kind 12 removes the selected sticker
 * when removeSticker is called, and any other kind scales and rotates the selected sticker around
 * the view's midpoint as the finger moves. The move path rebuilds the sticker matrix from the
 * view's downMatrix on every event, so it relies on the view having already recorded downMatrix,
 * oldDistance and oldRotation when the gesture began. Preferences are created lazily, once, in
 * Prefs' static fields, using the application context read through the companion.
 */
package app.sticker

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import app.sticker.events.StickerTouchListener
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BaseApplication
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.Buffer
import kotlin.math.sqrt

/**
 * The sticker view's icon touch events (kind 12 the delete icon, other kinds the zoom and rotate
 * icon), the application context and the shared Prefs; kind 4 is BaseApplication's module.
 */
class StickerEventHandler(
    var kind: Int
) : StickerTouchListener {

    /**
     * Values 1 to 11 other than 4 pass through and everything else becomes 0, so itemType 4 gives
     * 0 and itemType 12 gives 0; this constructor can never produce the delete kind.
     */
    constructor(
        itemType: Int,
        sticker: Int
    ) : this(
        kind = if (itemType in 1..11 && itemType != 4) itemType else 0
    )

    /**
     * Kind 25 takes the zoom-and-rotate path in onTouchMoved and does nothing in removeSticker.
     */
    constructor() : this(25)

    companion object {
        /**
         * The first !! throws before the application has started, the second once it is gone.
         */
        @JvmStatic
        val appContext: Context
            get() = BaseApplication.applicationRef!!.get()!!
    }

    /**
     * Synchronized so two first callers cannot each create a Prefs; later calls return the
     * existing instance without reopening the preferences file.
     */
    @Synchronized
    fun getPrefs(): Prefs {
        if (Prefs.instance == null) {
            Prefs.instance = Prefs()
            // Private mode keeps the file readable only by this app.
            val sharedPreferences = appContext.getSharedPreferences("boom_db_cxml", Context.MODE_PRIVATE)
            Prefs.preferences = sharedPreferences
        }
        // The !! holds because the branch above fills the instance on the first call.
        return Prefs.instance!!
    }

    override fun onTouchMoved(view: StickerView, event: MotionEvent) {
        when (kind) {
            12 -> return
            else -> {
                if (view.currentSticker != null) {
                    val midPoint = view.midPoint
                    val x = midPoint.x
                    val y = midPoint.y
                    val x1 = event.x
                    val y1 = event.y
                    // This is the finger's distance from the midpoint; for example, midpoint
                    // (100,100) and touch (130,140) give dx -30 and dy -40, so the distance is 50.
                    val dx = (x - x1).toDouble()
                    val dy = (y - y1).toDouble()
                    val distance = sqrt(dy * dy + dx * dx).toFloat()
                    val rotation = StickerView.calculateRotation(view.midPoint.x, view.midPoint.y, event.x, event.y)
                    val moveMatrix = view.moveMatrix
                    // Starting from downMatrix on each event keeps the transform relative to the
                    // gesture start instead of compounding across move events.
                    moveMatrix.set(view.downMatrix)
                    // Scale is relative to the distance at gesture start, so an oldDistance of 50
                    // and a distance of 100 doubles the sticker; an oldDistance of 0 gives an
                    // infinite or NaN float scale.
                    val scale = distance / view.oldDistance
                    moveMatrix.postScale(scale, scale, view.midPoint.x, view.midPoint.y)
                    // Only the angle change since the gesture began is applied, about the same
                    // midpoint as the scale.
                    moveMatrix.postRotate(rotation - view.oldRotation, view.midPoint.x, view.midPoint.y)
                    view.currentSticker.matrix.set(moveMatrix)
                }
            }
        }
    }

    override fun removeSticker(view: StickerView, event: MotionEvent) {
        if (kind == 12) {

            // Removal acts on whichever sticker is currently selected; if that selection is not in
            // the view's list, it only logs.
            val sticker = view.currentSticker

            val stickers = view.stickers
            val contains = stickers.contains(sticker)
            if (contains) {
                stickers.remove(sticker)
                if (view.currentSticker === sticker) {
                    // Clearing the selection stops later moves from transforming a sticker that is
                    // no longer shown.
                    view.currentSticker = null
                }
                view.invalidate()
            } else {
                Log.d("StickerView", "remove: the sticker is not in this StickerView")
            }

            return
        }
    }
    override fun onTouchEnded(view: StickerView, event: MotionEvent) {
    }
}
