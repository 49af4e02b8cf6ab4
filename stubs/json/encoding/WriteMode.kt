// Stand-ins for kotlinx-serialization-json's WriteMode and the unsigned-number check (renamed
// json.encoding.*): the brackets each kind of structure is written with.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package json.encoding

import kotlinx.serialization.descriptors.SerialDescriptor

enum class WriteMode(val begin: Char, val end: Char) {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']'),
}

private val unsignedNumbers = setOf("kotlin.UByte", "kotlin.UShort", "kotlin.UInt", "kotlin.ULong")

val SerialDescriptor.isUnsignedNumber: Boolean
    get() = isInline && serialName in unsignedNumbers
