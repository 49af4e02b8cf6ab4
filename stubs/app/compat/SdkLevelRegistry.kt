// Stand-in for AndroidX core's BuildCompat helper for API 30 (renamed app.compat.SdkLevelRegistry):
// register reads this device's version of an SDK extension from the platform.
package app.compat

import android.os.ext.SdkExtensions

class SdkLevelRegistry private constructor() {
    fun register(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)

    companion object {
        @JvmField
        val instance = SdkLevelRegistry()
    }
}
