// Stand-in for kotlinx-serialization's AbstractPolymorphicSerializer (renamed serialization.*): a
// value goes out as its class's serial name (element 0) followed by the value itself (element 1),
// written by the serializer registered for that class.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization

import kotlin.reflect.KClass
import serialization.codec.AbstractEncoder
import serialization.polymorphic.findPolymorphicSerializer

/**
 * Write-only; kotlinx-serialization's class is a KSerializer that also deserializes, choosing the
 * subclass by the serial name it reads.
 */
abstract class AbstractPolymorphicSerializer<T : Any> : SerializationStrategy<T> {
    abstract val baseClass: KClass<T>

    override fun serialize(encoder: AbstractEncoder, value: T) {
        val actual = findPolymorphicSerializer(encoder, value)
        val structure = encoder.beginStructure(descriptor) as AbstractEncoder
        structure.encodeElement(descriptor, 0)
        structure.encodeString(actual.descriptor.serialName)
        structure.encodeSerializableElement(descriptor, 1, actual, value)
        structure.endStructure(descriptor)
    }
}
