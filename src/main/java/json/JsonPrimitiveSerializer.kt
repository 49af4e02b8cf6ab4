/*
 * Reads and writes a JSON primitive only through JSON encoders and decoders. Decoding pulls a
 * whole JsonElement and rejects anything that is not a primitive. Encoding splits primitives into
 * the null case and the literal case and hands each to its own serializer.
 */
package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val result = decoder.verifyJsonDecoder().decodeJsonElement()
        // Objects and arrays end up here; the error carries the element's text and -1 as its
        // offset.
        if (result !is JsonPrimitive) throw unexpectedJsonElement(
            result.toString(),
            -1,
            "Unexpected JSON element, expected JsonPrimitive, had ${result::class}"
        )
        return result
    }
    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.verifyJsonEncoder()
        // JsonNull goes to the null serializer; every other value is cast to JsonLiteral, so any
        // other JsonPrimitive subtype throws ClassCastException.
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        } else {
            encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }

}
