// Stand-ins for kotlinx-serialization-json's Json, JsonConfiguration and JsonEncoder in the renamed
// codec (json.*): the settings json.encoding.StreamJsonEncoder reads, and its encoder type.
package json

import modules.SerializerRegistry
import serialization.codec.StructWriter
import serialization.codec.ValueEncoder

class JsonConfiguration(
    val encodeDefaults: Boolean = false,
    val explicitNulls: Boolean = true,
    val allowSpecialFloatingPointValues: Boolean = false,
    /** Polymorphic values as [serial name, value] arrays instead of objects with a discriminator. */
    val polymorphicEnabled: Boolean = false,
    val classDiscriminator: String = "type",
)

class Json(
    val configuration: JsonConfiguration = JsonConfiguration(),
    val serializersModule: SerializerRegistry = SerializerRegistry(),
)

interface Encoder : StructWriter, ValueEncoder {
    val json: Json

    fun encodeJsonElement(element: JsonElement)
}
