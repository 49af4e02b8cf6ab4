// Stand-in for ExoPlayer's Util.SDK_INT (renamed util.DeviceInfo): the running API level.
package util

object DeviceInfo {
    @JvmField
    val SDK_INT: Int = android.os.Build.VERSION.SDK_INT
}
