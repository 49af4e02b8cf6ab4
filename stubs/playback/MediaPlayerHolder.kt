// Stand-in for ExoPlayer's video frame-release helper holder (renamed playback.*).
package playback

class MediaPlayerHolder(@JvmField val listener: Any?)
