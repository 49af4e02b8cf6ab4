/*
 * Converts a read-only JSON object to and from a String-keyed map of JsonElement values, using
 * JsonObjectDescriptor as its descriptor.
 */
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonObjectSerializer : KSerializer<ReadOnlyJsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReadOnlyJsonObject {
        // The JSON decoder check runs before any entry is read.
        decoder.verifyJsonDecoder()
        val msd = MapSerializer(
            String.serializer(),
            JsonElementSerializer
        )

        // The decoded map is wrapped as the object's content, not copied entry by entry.
        return ReadOnlyJsonObject(msd.deserialize(decoder) as Map<String, JsonElement>)
    }

    override fun serialize(encoder: Encoder, value: ReadOnlyJsonObject) {
        encoder.verifyJsonEncoder()
        // The value can be passed as-is because ReadOnlyJsonObject is itself a Map of String to
        // JsonElement.
        MapSerializer(
            String.serializer(),
            JsonElementSerializer
        ).serialize(encoder, value)
    }

}
