// Stand-in for the resolver of ProcessCameraProvider's CameraX initialisation future (renamed
// callbacks.CompleterCallback, kind 4 of a merged class): it initialises CameraX and completes the
// future with it.
package callbacks

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.CameraCore

class CompleterCallback(
    val kind: Int,
    val provider: ProcessCameraProvider,
    val cameraCore: CameraCore,
) : CallbackToFutureAdapter.Resolver<CameraCore> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<CameraCore>): Any {
        cameraCore.initialize()
        completer.set(cameraCore)
        return "ProcessCameraProvider-initializeCameraX"
    }
}
