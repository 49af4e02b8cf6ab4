// Stand-in for kotlinx-serialization's SerializersModule in the renamed codec (modules.*): the
// serializers registered for subclasses of a polymorphic base class.
package modules

import kotlin.reflect.KClass
import serialization.SerializationStrategy

class SerializerRegistry {
    private val polymorphic = HashMap<KClass<*>, HashMap<KClass<*>, SerializationStrategy<*>>>()

    fun <B : Any, S : B> registerPolymorphic(baseClass: KClass<B>, subClass: KClass<S>, serializer: SerializationStrategy<S>) {
        polymorphic.getOrPut(baseClass) { HashMap() }[subClass] = serializer
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? =
        polymorphic[baseClass]?.get(value::class) as SerializationStrategy<T>?
}
