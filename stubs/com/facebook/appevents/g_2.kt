// Stand-in for kotlinx-serialization-json's error helpers as the tree names them (obfuscated
// com.facebook.appevents.g_2): a builds the error for a non-finite number.
package com.facebook.appevents

import kotlinx.serialization.SerializationException

class g_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(output: String, value: Number): Throwable = SerializationException(
            "Unexpected special floating-point value $value. By default, non-finite floating point values " +
                "are prohibited because they do not conform JSON specification. Current output: $output"
        )
    }
}
