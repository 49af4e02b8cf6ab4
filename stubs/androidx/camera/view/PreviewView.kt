// Stand-in for CameraX's PreviewView: the view a camera preview shows in. Its surface provider takes
// the frames of the bound preview (usecase.Preview) and shows the latest one, filling the view.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import usecase.Preview

/**
 * An ImageView here; CameraX's PreviewView is a FrameLayout drawing through a SurfaceView or
 * TextureView.
 */
class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** The latest frame shown, null before the first. */
    var frame: Bitmap? = null
        private set

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { frame ->
        if (Looper.myLooper() == Looper.getMainLooper()) show(frame) else Handler(Looper.getMainLooper()).post { show(frame) }
    }

    private fun show(frame: Bitmap) {
        this.frame = frame
        setImageBitmap(frame)
    }
}
