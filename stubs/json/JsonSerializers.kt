// Stand-ins for kotlinx-serialization-json's element serializers (renamed json.*): each converts
// between these element classes and the served kotlinx.serialization.json ones, which do the
// reading and writing. JsonElementSerializer also writes to the renamed codec's encoders.
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import serialization.codec.AbstractEncoder
import kotlinx.serialization.json.JsonElement as ServedElement
import kotlinx.serialization.json.JsonNull as ServedNull
import kotlinx.serialization.json.JsonPrimitive as ServedPrimitive

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal fun JsonElement.toServed(): ServedElement = when (this) {
    is JsonNull -> ServedNull
    is JsonLiteral -> if (isString) ServedPrimitive(content) else JsonUnquotedLiteral(content)
    is ReadOnlyJsonObject -> JsonObject(content.mapValues { it.value.toServed() })
    else -> throw IllegalArgumentException("Unknown JSON element ${this::class}")
}

internal fun ServedElement.toLocal(): JsonElement = when (this) {
    is ServedNull -> JsonNull
    is ServedPrimitive -> JsonLiteral(content, isString)
    is JsonObject -> ReadOnlyJsonObject(mapValues { it.value.toLocal() })
    is JsonArray -> throw IllegalArgumentException("JSON arrays have no element class here")
}

class JsonDecoderView(private val decoder: JsonDecoder) {
    fun decodeJsonElement(): JsonElement = decoder.decodeJsonElement().toLocal()
}

fun Decoder.verifyJsonDecoder(): JsonDecoderView = JsonDecoderView(
    this as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${this::class}"
    )
)

fun Encoder.verifyJsonEncoder(): JsonEncoder = this as? JsonEncoder ?: throw IllegalStateException(
    "This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${this::class}"
)

abstract class ServedElementSerializer<T : JsonElement>(private val served: KSerializer<out ServedElement>) : KSerializer<T> {
    override val descriptor: SerialDescriptor get() = served.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeSerializableValue(served as KSerializer<ServedElement>, value.toServed())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(served).toLocal() as T
}

object JsonNullSerializer : ServedElementSerializer<JsonNull>(ServedNull.serializer())

object JsonLiteralSerializer : ServedElementSerializer<JsonLiteral>(ServedPrimitive.serializer())

object JsonElementSerializer : ServedElementSerializer<JsonElement>(ServedElement.serializer()),
    serialization.SerializationStrategy<JsonElement> {
    override val descriptor: SerialDescriptor get() = ServedElement.serializer().descriptor

    /**
     * Writes to any AbstractEncoder without checking for a JSON encoder, while the library's
     * JsonElementSerializer throws when the encoder is not a JsonEncoder.
     */
    override fun serialize(encoder: AbstractEncoder, value: JsonElement) {
        when (value) {
            is JsonNull -> encoder.encodeNull()
            is JsonLiteral -> {
                val served = value.toServed() as ServedPrimitive
                when {
                    value.isString -> encoder.encodeString(value.content)
                    // There is no unsigned step here. The library tries ULong after Long, but this
                    // falls through to double, so an unquoted 18446744073709551615 goes to
                    // encodeDouble as 1.8446744073709552E19.
                    served.longOrNull != null -> encoder.encodeLong(served.longOrNull!!)
                    served.doubleOrNull != null -> encoder.encodeDouble(served.doubleOrNull!!)
                    served.booleanOrNull != null -> encoder.encodeBoolean(served.booleanOrNull!!)
                    else -> encoder.encodeString(value.content)
                }
            }
            is ReadOnlyJsonObject -> {
                val map = JsonObjectDescriptor
                val structure = encoder.beginStructure(map) as AbstractEncoder
                var index = 0
                for ((key, element) in value) {
                    structure.encodeElement(map, index++)
                    structure.encodeString(key)
                    structure.encodeSerializableElement(map, index++, this, element)
                }
                structure.endStructure(map)
            }
            else -> throw IllegalArgumentException("Unknown JSON element ${value::class}")
        }
    }
}
