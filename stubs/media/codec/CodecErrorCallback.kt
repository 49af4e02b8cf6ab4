// Stand-in for the CameraX error callback that app.task.DelayedTask reports a timeout to (renamed
// media.codec.CodecErrorCallback).
package media.codec

fun interface CodecErrorCallback {
    fun onError(error: Throwable)
}
