package extensions

import android.view.View
import app.tracking.ViewUtils

/** app.tracking.ViewUtils' visibility helpers under the names this package gives them. */
object ViewExtensions {
    @JvmStatic
    fun show(view: View) = ViewUtils.show(view)

    @JvmStatic
    fun hide(view: View) = ViewUtils.hide(view)
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)
