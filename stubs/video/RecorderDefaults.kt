// Stand-ins for CameraX video Recorder defaults (renamed video.*): the default recording options
// and the error a control gives once inactive.
package video

class RecordingOptions

object RecorderDefaults {
    @JvmField
    val DEFAULT_OPTIONS = RecordingOptions()
}

class ControlInactiveException(message: String) : Exception(message)
