// Stand-ins for kotlinx-serialization's descriptor types under obfuscated names (qk.*): g_2 is
// SerialDescriptor, c_2 the open polymorphic kind, n_2.d the enum kind, b_2 a descriptor with the
// class it was built for, h_2 a descriptor with its type-parameter descriptors k.
package qk

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias g_2 = SerialDescriptor

typealias c_2 = kotlinx.serialization.descriptors.PolymorphicKind.OPEN

object n_2 {
    @JvmField
    val d: SerialKind = SerialKind.ENUM
}

class b_2(val original: SerialDescriptor, val kClass: KClass<*>?) : SerialDescriptor by original {
    override val serialName = "${original.serialName}(${kClass?.simpleName})"
}

class h_2(val original: SerialDescriptor, @JvmField val k: Array<SerialDescriptor>) : SerialDescriptor by original
