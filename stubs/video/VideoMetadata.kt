// Stand-in for CameraX's legacy VideoCapture.Metadata (renamed video.VideoMetadata): what a
// recording may carry; the app passes none.
package video

class VideoMetadata
