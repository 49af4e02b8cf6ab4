// Stand-in for the camera device and CameraX's names for it (renamed camera.*): CameraX itself
// (CameraCore, which holds the device's frame), the back-camera selector, the preview builder, the
// camera control that keeps the torch state, and the use cases under the names this package gives
// them. The use cases themselves are in usecase.*.
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** CameraX: the one camera of the device. Its frame is a plain picture of the paper it looks at. */
class CameraCore(context: Context) {
    private var frame: Bitmap? = null

    fun initialize() {
    }

    /** The current frame: light paper with a darker margin, 320 x 240. */
    fun frame(): Bitmap = frame ?: Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).also {
        it.eraseColor(Color.rgb(96, 96, 96))
        Canvas(it).drawRect(24f, 24f, 296f, 216f, Paint().apply { color = Color.rgb(236, 232, 222) })
        frame = it
    }
}

/** CameraSelector. */
class LensSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = LensSelector()
    }
}

/** Preview.Builder; [kind] is the builder's merged-class tag. */
class PreviewBuilder(val kind: Int) {
    fun build() = usecase.Preview()
}

/** CameraControl: the torch is the only control this device has. */
class FlashListener {
    var isTorchOn = false
        private set

    /**
     * CameraX's enableTorch returns a future that completes once the torch changes, but this stub
     * flips the state at once and returns nothing.
     */
    fun enableTorch(on: Boolean) {
        isTorchOn = on
    }

    fun setTorch(on: Boolean) = enableTorch(on)

    fun setFlash(on: Boolean) = enableTorch(on)
}

typealias ImageCaptureUseCase = usecase.ImageCaptureUseCase
typealias RecorderDefaults = usecase.RecorderDefaults
typealias VideoOptions = usecase.RecordingSource
typealias CaptureException = usecase.SaveError
