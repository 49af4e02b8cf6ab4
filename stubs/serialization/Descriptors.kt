// Stand-ins for kotlinx-serialization's descriptor API under the renamed package serialization.*:
// the served types and kinds, and buildSerialDescriptor handing on to the served builder.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

object SerialKind {
    @JvmField
    val CONTEXTUAL: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}

object PolymorphicKind {
    @JvmField
    val OPEN: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
}

@OptIn(InternalSerializationApi::class)
fun buildSerialDescriptor(
    serialName: String,
    kind: kotlinx.serialization.descriptors.SerialKind,
    builder: ClassSerialDescriptorBuilder.() -> Unit = {},
): SerialDescriptor = kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, builder = builder)
