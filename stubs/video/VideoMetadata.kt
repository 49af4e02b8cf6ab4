// Stand-in for CameraX's legacy VideoCapture.Metadata (renamed video.VideoMetadata): the location a
// recording may carry.
package video

class VideoMetadata {
    @JvmField
    var location: android.location.Location? = null
}
