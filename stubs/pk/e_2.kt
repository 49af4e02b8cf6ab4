// Stand-in for kotlinx-serialization's PolymorphicSerializer (obfuscated pk.e_2): a is its base class.
package pk

import kotlin.reflect.KClass

class e_2(@JvmField val a: KClass<*>)
