// Stand-ins for kotlinx-serialization's internal descriptor wrappers under obfuscated names
// (qk.b_2 / qk.h_2): ContextDescriptor is a descriptor with the class it was built for;
// ParametrizedDescriptor a descriptor with its type-parameter descriptors.
package qk

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ContextDescriptor(val original: SerialDescriptor, val kClass: KClass<*>?) : SerialDescriptor by original {
    /**
     * Uses parentheses here, while the library puts the class name in angle brackets.
     */
    override val serialName = "${original.serialName}(${kClass?.simpleName})"
}

class ParametrizedDescriptor(
    val original: SerialDescriptor,
    @JvmField val typeParameterDescriptors: Array<SerialDescriptor>,
) : SerialDescriptor by original
