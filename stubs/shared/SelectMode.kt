// Stand-in for kotlinx-serialization-json's switchMode (renamed shared.selectMode): the write mode
// for a descriptor's kind.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package shared

import json.Json
import json.encoding.WriteMode
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

@Suppress("UNUSED_PARAMETER")
fun selectMode(descriptor: SerialDescriptor, json: Json): WriteMode = when (descriptor.kind) {
    is PolymorphicKind -> WriteMode.POLY_OBJ
    StructureKind.LIST -> WriteMode.LIST
    // Always MAP; kotlinx-serialization-json gives LIST or throws for keys that are not primitive
    // or enum.
    StructureKind.MAP -> WriteMode.MAP
    else -> WriteMode.OBJ
}
