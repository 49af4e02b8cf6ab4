// Stand-in for kotlinx-serialization-json's polymorphic helpers (obfuscated com.bumptech.glide.c_2):
// i gives the class discriminator for a descriptor, g rejects kinds that cannot be written
// polymorphically.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bumptech.glide

import json.Json
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonClassDiscriminator

class c_2 private constructor() {
    companion object {
        @JvmStatic
        fun i(descriptor: SerialDescriptor, json: Json): String {
            for (annotation in descriptor.annotations) {
                if (annotation is JsonClassDiscriminator) return annotation.discriminator
            }
            return json.configuration.classDiscriminator
        }

        @JvmStatic
        fun g(kind: SerialKind) {
            if (kind is SerialKind.ENUM) throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter.")
            if (kind is PrimitiveKind) throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter.")
            if (kind is PolymorphicKind) throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        }
    }
}
