// Stand-in for CameraX's use-case builders and selector under the names app.camera gives them:
// Preview.Builder / VideoCapture.Builder (UseCaseBuilder, by kind), CameraSelector, and the video
// capture and photo output options (see usecase.*).
package app.camera

import app.task.MutableOptionBundle

/** kind 1 builds a preview; any kind keeps its options for the use case built from them. */
class UseCaseBuilder(val kind: Int) {
    val options = MutableOptionBundle()

    fun buildPreview() = usecase.Preview()
}

typealias CameraChooser = camera.LensSelector
typealias RecorderDefaults = usecase.RecorderDefaults
typealias PhotoCaptureOptions = usecase.PhotoCaptureOptions
