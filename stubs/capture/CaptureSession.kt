// Stand-in for CameraX's Camera, what binding use cases to a lifecycle gives (renamed
// capture.CaptureSession): the bound device and its control.
package capture

import camera.CameraCore
import camera.FlashListener

class CaptureSession(cameraCore: CameraCore, private val control: FlashListener) {
    fun getControl(): FlashListener = control
}
