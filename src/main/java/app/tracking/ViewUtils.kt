/*
 * Static view helpers that Java and bindings can call, plus Kotlin extension shortcuts. In the
 * background and text helpers, the length of the colour array decides between plain and gradient
 * paint.
 */
package app.tracking

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * View helpers the screens share: visibility, click, rounded backgrounds, gradient text, and the
 * coroutine launch the screens call with a scope and a block.
 */
object ViewUtils {
    /**
     * VISIBLE undoes both hide's GONE and any INVISIBLE.
     */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** GONE, so the view takes no space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        // The action's return value is ignored. Setting a new listener replaces any earlier click
        // listener on the view.
        view.setOnClickListener { action(it) }
    }

    /**
     * A rounded background filled with [colors] (one colour, or a top-to-bottom gradient), with a
     * stroke of [strokeWidth] px in [strokeColor] when the width is above 0.
     */
    @JvmStatic
    fun setRoundedBackground(view: View, colors: IntArray, radius: Float, strokeColor: Int, strokeWidth: Int) {
        // Two or more colours give a gradient and one colour gives a solid fill. An empty array
        // falls back to colour 0, which is fully transparent.
        val drawable = if (colors.size > 1) {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        } else {
            GradientDrawable().apply { setColor(colors.firstOrNull() ?: 0) }
        }
        drawable.cornerRadius = radius
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    /**
     * Text of [textSize] px painted with [colors] (a left-to-right gradient when there are
     * several); [strokeColor] and [strokeWidth] as in [setRoundedBackground] (a stroke is not drawn
     * on text).
     */
    @JvmStatic
    fun setGradientText(view: TextView, colors: IntArray, textSize: Float, strokeColor: Int, strokeWidth: Int) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (colors.size > 1) {
            // The gradient runs from x 0 to the current text's measured width. For example, for
            // 200 px of text the last colour lands at 200 and CLAMP holds it beyond that.
            val width = view.paint.measureText(view.text.toString())
            view.paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
            view.invalidate()
        } else if (colors.isNotEmpty()) {
            view.setTextColor(colors[0])
        }
    }

    /** scope.launch(context) { block(this) }; start and mask are the defaults' flags. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}

/**
 * Extension forms of show and hide, so Kotlin code can write view.show().
 */
fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)
