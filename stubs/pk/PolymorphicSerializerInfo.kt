// Stand-in for kotlinx-serialization's PolymorphicSerializer as its descriptor builder reads it
// (obfuscated pk.e_2): the base class.
package pk

import kotlin.reflect.KClass

class PolymorphicSerializerInfo(@JvmField val baseClass: KClass<*>)
