// Stand-in for an R8-merged descriptor builder action (obfuscated r0.a_2): kind 17 adds one element
// per constant of the enum serializer sk.EnumSerializer; kind 15 adds the "type" and "value"
// elements of the polymorphic serializer pk.PolymorphicSerializerInfo.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package r0

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class a_2(val target: Any, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            17 -> {
                val values = (target as sk.EnumSerializer).values as Array<*>
                for (value in values) {
                    val name = (value as Enum<*>).name
                    builder.element(name, buildSerialDescriptor("${builder.serialName}.$name", StructureKind.OBJECT))
                }
            }
            else -> {
                val baseClass = (target as pk.PolymorphicSerializerInfo).baseClass
                builder.element("type", String.serializer().descriptor)
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            }
        }
    }
}
