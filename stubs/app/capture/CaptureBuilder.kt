// Stand-in for CameraX's ImageCapture.Builder (renamed app.capture.CaptureBuilder); [kind] is the
// builder's merged-class tag.
package app.capture

class CaptureBuilder(val kind: Int) {
    fun build() = usecase.ImageCaptureUseCase()
}
