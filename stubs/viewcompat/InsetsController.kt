// Stand-ins for WindowInsetsControllerCompat and ViewCompat helpers (renamed viewcompat.*); hand on
// to the served androidx.core classes.
package viewcompat

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.WeakHashMap

/**
 * Wraps WindowInsetsControllerCompat; this stub's impl can only show the IME, while the public
 * controller can also hide it and show or hide other inset types.
 */
class InsetsController(controller: WindowInsetsControllerCompat) {
    constructor(window: Window, view: View) : this(WindowInsetsControllerCompat(window, view))

    class Impl(private val controller: WindowInsetsControllerCompat) {
        fun showKeyboard() = controller.show(WindowInsetsCompat.Type.ime())
    }

    @JvmField
    val impl = Impl(controller)
}

object ViewApi30 {
    @JvmStatic
    fun getInsetsController(view: View): InsetsController? =
        ViewCompat.getWindowInsetsController(view)?.let { InsetsController(it) }
}

object ViewHelper {
    @JvmStatic
    fun performReceiveContent(view: View, payload: androidx.core.view.ContentInfoCompat) =
        ViewCompat.performReceiveContent(view, payload)

    @JvmField
    val VIEW_MAP = WeakHashMap<View, Any?>()
}

/** ContentInfoCompat.Builder for a clip from the given source. */
class ContentBuilder(clip: android.content.ClipData, source: Int) {
    private val builder = androidx.core.view.ContentInfoCompat.Builder(clip, source)

    fun setLinkUri(uri: android.net.Uri?) = builder.setLinkUri(uri)

    fun setExtras(extras: android.os.Bundle?) = builder.setExtras(extras)

    fun build(): androidx.core.view.ContentInfoCompat = builder.build()
}
