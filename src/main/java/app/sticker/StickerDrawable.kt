/*
 * Pairs a replaceable drawable with its own fixed Matrix, which callers change in place.
 */
package app.sticker

import android.graphics.Matrix
import android.graphics.drawable.Drawable

/** A picture placed on the sticker view: its drawable and where it stands ([matrix]). */
class StickerDrawable(var drawable: Drawable?) {
    val matrix = Matrix()
}
