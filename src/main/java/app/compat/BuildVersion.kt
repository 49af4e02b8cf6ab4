/*
 * Answers whether the running platform is at least Tiramisu, counting a preview build whose
 * codename sorts at or after it. It also reads SDK extension versions once, when the object first
 * loads.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildVersion {
    @JvmField
    val MIN_LEVEL: Int = 0

    /**
     * Every extension-version read is gated on level 30, so below 30 nothing is read and from 30 on
     * all four versions are.
     */
    init {
        val level = Build.VERSION.SDK_INT
        if (level >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (level >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (level >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (level >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        if (("REL" != buildCodename)) {
            // Compares case-insensitively in string order. For example, "UpsideDownCake" against
            // "Tiramisu" puts U after T, so the result is true; equal names compare as 0, which is
            // also true.
            return buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
        } else {
            return false
        }
    }

    fun isAtLeastTiramisu(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        // Below the final release, a level-32 preview build counts when its codename passes the
        // check above.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)) {
            return true
        }
        return false
    }
}
