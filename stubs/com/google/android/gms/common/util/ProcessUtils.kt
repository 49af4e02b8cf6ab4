// Stand-in for Play services' ProcessUtils (not served): the current process name, read from
// /proc/self/cmdline, or null when it cannot be read.
package com.google.android.gms.common.util

import java.io.File

object ProcessUtils {
    @JvmStatic
    fun getMyProcessName(): String? = try {
        File("/proc/self/cmdline").readBytes().takeWhile { it != 0.toByte() }.toByteArray()
            .toString(Charsets.UTF_8).trim().ifEmpty { null }
    } catch (e: java.io.IOException) {
        null
    }
}
