// Stand-in for kotlinx-serialization-json's internal polymorphic helpers (obfuscated
// com.bumptech.glide.c_2): classDiscriminator gives the class discriminator for a descriptor,
// checkKind rejects kinds that cannot be written polymorphically.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package json.encoding

import json.Json
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonClassDiscriminator

class PolymorphicChecks private constructor() {
    companion object {
        @JvmStatic
        fun classDiscriminator(descriptor: SerialDescriptor, json: Json): String {
            for (annotation in descriptor.annotations) {
                if (annotation is JsonClassDiscriminator) return annotation.discriminator
            }
            return json.configuration.classDiscriminator
        }

        @JvmStatic
        fun checkKind(kind: SerialKind) {
            if (kind is SerialKind.ENUM) throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter.")
            if (kind is PrimitiveKind) throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter.")
            if (kind is PolymorphicKind) throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        }
    }
}
