// Stand-in for AndroidX Privacy Sandbox's ad-services version check (renamed
// app.adservices.AdServicesLevel): this device's ad-services extension version, read from the
// platform (callers ask only from API 30 on).
package app.adservices

import android.os.ext.SdkExtensions

object AdServicesLevel {
    @JvmStatic
    fun current(): Int = SdkExtensions.getExtensionVersion(1000000)
}
