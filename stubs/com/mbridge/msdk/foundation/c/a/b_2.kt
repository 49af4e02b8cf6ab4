// Stand-in for R8's shared helper class (obfuscated com.mbridge.msdk.foundation.c.a.b_2), with every
// member the tree calls: r takes a value R8 read and dropped, and does nothing with it; j appends
// two strings to a builder and gives the text; g joins a text and a number; y logs a message with a
// number at warning level.
package com.mbridge.msdk.foundation.c.a

import android.util.Log

class b_2 private constructor() {
    companion object {
        @JvmStatic
        fun r(value: Any?) {}

        @JvmStatic
        fun j(builder: StringBuilder, first: String, second: String): String =
            builder.append(first).append(second).toString()

        @JvmStatic
        fun g(text: String, value: Int): String = text + value

        @JvmStatic
        fun y(message: String, value: Int, tag: String) {
            Log.w(tag, message + value)
        }
    }
}
