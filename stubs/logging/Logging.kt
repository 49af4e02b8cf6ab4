// Stand-in for datatransport's Logging (renamed logging.*): tags get the transport prefix, capped at
// 23 characters.
package logging

import android.util.Log

object Logging {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name".take(23)

    @JvmStatic
    fun error(name: String, message: String, e: Throwable) {
        Log.e(tag(name), message, e)
    }

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }
}
