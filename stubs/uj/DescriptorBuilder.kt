// Stand-in for kotlinx-serialization's buildSerialDescriptor under an obfuscated name (uj.p_2.c);
// hands on to the served builder with the obfuscated builder action r0.a_2.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package uj

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

object DescriptorBuilder {
    @JvmStatic
    fun buildSerialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: r0.a_2): SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder.invoke(this) }
}
