/*
 * Loading the class sets up a shared Paint as a one-pixel stroke. Its color comes from a packed
 * 64-bit color, converted to the destination color space only when its own space differs.
 * Instances hold just a NodeHelper.
 */
package app.render

import android.graphics.Paint
import w0.o_2

class PaintNode(
    layoutNode: LayoutNode
) : NodeWrapper(layoutNode) {

    val helper: NodeHelper = NodeHelper()

    companion object {
        init {
            val holder = v0.a_2()
            var color = v0.b_2.b
            val paint = holder.a
            val destination: o_2 = w0.e_2.c
            // The low six bits of the packed color select its color space.
            val spaceId = 0x3fL and color
            val source = w0.e_2.f[spaceId.toInt()]
            // When the color's own space already equals the destination, the packed value is used
            // unchanged.
            if (destination != source) {
                // The connector depends on whether source is destination, whether source is
                // w0.e_2.e, and whether both spaces match the model in w0.c_2.a.
                val connector: w0.h_2 = if (source === destination) {
                    w0.h_2.e
                } else if (source === w0.e_2.e) {
                    w0.h_2.f
                } else if (source === destination) {
                    w0.f_2(source)
                } else {
                    val model = source.b
                    val rgbModel = w0.c_2.a
                    if (w0.c_2.a(model, rgbModel) && w0.c_2.a(destination.b, rgbModel)) {
                        w0.g_2(source as o_2, destination, 0)
                    } else {
                        w0.h_2(source, destination, 0)
                    }
                }
                var scale = 255.0f
                // Space 0 keeps 8-bit channels, with alpha at bit 56, red at 48, green at 40 and
                // blue at 32; other spaces keep 16-bit red, green and blue at bits 48, 32 and 16.
                val red = if (spaceId == 0L) a8.k_2.t(color ushr 48 and 0xffL).toFloat() / 255.0f
                else v0.c_2.b((color ushr 48 and 0xffffL).toInt().toShort())
                val green = if (spaceId == 0L) a8.k_2.t(color ushr 40 and 0xffL).toFloat() / 255.0f
                else v0.c_2.b((color ushr 32 and 0xffffL).toInt().toShort())
                val blue = if (spaceId == 0L) a8.k_2.t(color ushr 32 and 0xffL).toFloat() / 255.0f
                else v0.c_2.b((0xffffL and (color ushr 16)).toInt().toShort())
                val alpha: Float
                if (spaceId == 0L) {
                    // For space 0 the 8-bit alpha is divided by 255; otherwise a 10-bit alpha
                    // starting at bit 6 is divided by 1023, so the full field gives 1.0 in both
                    // cases.
                    alpha = a8.k_2.t(color ushr 56 and 0xffL).toFloat()
                } else {
                    alpha = a8.k_2.t(color ushr 6 and 0x3ffL).toFloat()
                    scale = 1023.0f
                }
                color = connector.a(red, green, blue, alpha / scale)
            }
            // The Paint's int color is taken from the top 32 bits of the packed value.
            paint.color = (color ushr 32).toInt()
            paint.strokeWidth = 1.0f
            paint.style = Paint.Style.STROKE
        }
    }

}
