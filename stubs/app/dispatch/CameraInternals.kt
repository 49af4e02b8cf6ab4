// Stand-ins for CameraX camera2 internals that the merged callbacks of app.dispatch drive
// (renamed into app.dispatch): camera, control, capture session and request builder. No camera
// device is opened here; each keeps the state the callbacks read and write.
package app.dispatch

import android.view.Surface
import futures.Completer
import java.util.concurrent.Executor

class CameraImpl {
    @JvmField var available = false
    @JvmField var state = 0

    fun tryOpen(fromScheduledReopen: Boolean) {
    }
}

class CameraControl(@JvmField val executor: Executor) {
    fun updateSessionConfig() {
    }
}

class ControlRunnable(@JvmField val control: CameraControl, @JvmField val kind: Int) : Runnable {
    override fun run() = control.updateSessionConfig()
}

class CaptureSession {
    @JvmField val lock = Any()
    @JvmField var heldSurfaces: List<*> = emptyList<Surface>()
    @JvmField var openCompleter: Completer<*>? = null

    fun releaseSurfaces() {
        for (surface in heldSurfaces) (surface as? core.SharedSurface)?.decrementUseCount()
        heldSurfaces = emptyList<Surface>()
    }
}
