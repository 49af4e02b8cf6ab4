// Stand-in for kotlinx-serialization-json's error helper for a non-finite number (R8 merged it into
// com.facebook.appevents.g_2 as a): the error StreamJsonEncoder throws.
package json.encoding

import kotlinx.serialization.SerializationException

object JsonExceptions {
    @JvmStatic
    fun invalidFloatingPointEncoded(output: String, value: Number): Throwable = SerializationException(
        "Unexpected special floating-point value $value. By default, non-finite floating point values " +
            "are prohibited because they do not conform JSON specification. Current output: $output"
    )
}
