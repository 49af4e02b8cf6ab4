// Stand-in for kotlinx-serialization's findPolymorphicSerializer (renamed serialization.polymorphic):
// the serializer the encoder's registry holds for the value's class.
package serialization.polymorphic

import serialization.AbstractPolymorphicSerializer
import kotlinx.serialization.SerializationException
import serialization.SerializationStrategy
import serialization.codec.AbstractEncoder

fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    encoder: AbstractEncoder,
    value: T,
): SerializationStrategy<T> = encoder.serializersModule.getPolymorphic(baseClass, value)
    ?: throw SerializationException(
        "Class '${value::class.simpleName}' is not registered for polymorphic serialization in the scope of '${baseClass.simpleName}'"
    )
