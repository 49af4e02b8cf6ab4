// Stand-in for R8's shared helper classes (obfuscated com.mbridge.msdk.foundation.c.a.b_2 and
// com.adjust.sdk.network.a_2), with every member the tree calls: ignore takes a value R8 read and
// dropped, and does nothing with it; appendBoth appends two strings to a builder and gives the
// text; join joins a text and a value (and a suffix); logWarning logs a message with a number at
// warning level.
package app.util

import android.util.Log

class Outlines private constructor() {
    companion object {
        @JvmStatic
        fun ignore(value: Any?) {}

        @JvmStatic
        fun appendBoth(builder: StringBuilder, first: String, second: String): String =
            builder.append(first).append(second).toString()

        @JvmStatic
        fun join(text: String, value: Int): String = text + value

        @JvmStatic
        fun join(text: String, value: Any?): String = text + value

        @JvmStatic
        fun join(text: String, value: Long, suffix: String): String = text + value + suffix

        @JvmStatic
        fun logWarning(message: String, value: Int, tag: String) {
            Log.w(tag, message + value)
        }
    }
}
