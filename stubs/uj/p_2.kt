// Stand-in for kotlinx-serialization's buildSerialDescriptor (obfuscated uj.p_2.c); hands on to the
// served builder with the obfuscated builder action r0.a_2.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package uj

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class p_2 private constructor() {
    companion object {
        @JvmStatic
        fun c(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: r0.a_2): SerialDescriptor =
            buildSerialDescriptor(serialName, kind, *typeParameters) { builder.invoke(this) }
    }
}
