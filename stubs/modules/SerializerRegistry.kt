// Stand-in for kotlinx-serialization's SerializersModule in the renamed codec (modules.*): the
// serializers registered for subclasses of a polymorphic base class; none is registered here.
package modules

import kotlin.reflect.KClass
import serialization.SerializationStrategy

class SerializerRegistry {
    fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? = null
}
