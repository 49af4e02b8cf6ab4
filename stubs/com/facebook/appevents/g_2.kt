// Stand-in for kotlinx-serialization-json's error helpers as the tree names them (obfuscated
// com.facebook.appevents.g_2): a builds the error for a non-finite number; k gives the nullable
// form of a serializer.
package com.facebook.appevents

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class g_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(output: String, value: Number): Throwable = SerializationException(
            "Unexpected special floating-point value $value. By default, non-finite floating point values " +
                "are prohibited because they do not conform JSON specification. Current output: $output"
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun k(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
    }
}
