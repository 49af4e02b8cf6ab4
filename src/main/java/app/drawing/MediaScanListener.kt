/*
 * Receives the media scanner's scan-completed callback and ignores both the path and the Uri it is
 * given.
 */
package app.drawing

import android.media.MediaScannerConnection
import android.net.Uri

/** Told when a saved photo or video has been scanned into the media store; nothing waits on it. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
