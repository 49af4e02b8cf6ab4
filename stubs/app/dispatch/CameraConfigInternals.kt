// Stand-ins for CameraX camera2 config internals used by app.dispatch.Camera2ConfigProvider and
// CallbackDispatcher (renamed into app.dispatch): the capture request builder, the two config
// unpackers and the display-size source.
package app.dispatch

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import core.CaptureConfig
import core.Config
import core.SessionUnpacker
import core.TagBundle

class CaptureRequestBuilder {
    @JvmField var templateType = -1
    @JvmField var useRepeatingSurface = false
    private val implementationOptions = ArrayList<Config>()
    private val callbacks = ArrayList<Any?>()

    fun addImplementationOptions(options: Config) {
        implementationOptions.add(options)
    }

    fun addOptions(options: Config) = addImplementationOptions(options)

    fun addCaptureCallback(callback: Any?) {
        callbacks.add(callback)
    }

    /**
     * Only the last added options reach the config; CameraX's builder merges every added option
     * set.
     */
    fun build() = CaptureConfig(emptyList<Any>(), implementationOptions.lastOrNull(), templateType,
        ArrayList(callbacks), useRepeatingSurface, TagBundle.EMPTY)
}

object CaptureUnpacker : SessionUnpacker

object ImageCaptureUnpacker : SessionUnpacker

class DisplayInfoManager(private val context: Context) {
    @JvmField var previewSize: Size? = null

    /**
     * Always the default display here; CameraX's DisplayInfoManager picks the largest display.
     */
    fun getDisplay(): Display =
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)

    /** The display's real size, landscape, at most 1920x1080. */
    fun computePreviewSize(): Size {
        val point = Point()
        @Suppress("DEPRECATION")
        getDisplay().getRealSize(point)
        val size = Size(maxOf(point.x, point.y), minOf(point.x, point.y))
        return if (size.width.toLong() * size.height > 1920L * 1080) Size(1920, 1080) else size
    }

    companion object {
        @JvmField val LOCK = Any()
        @JvmField var instance: DisplayInfoManager? = null
    }
}
