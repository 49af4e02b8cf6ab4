// Stand-ins for kotlinx-serialization's internal enum serializer and enum descriptor (obfuscated
// sk.c0_2 / sk.b0_2): EnumSerializer holds the constants and an optional ready descriptor;
// EnumDescriptor is an enum descriptor whose elements addElement adds one by one.
package sk

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class EnumSerializer(@JvmField val values: Any?, @JvmField var overriddenDescriptor: SerialDescriptor?)

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
class EnumDescriptor(override val serialName: String, private val capacity: Int) : SerialDescriptor {
    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = SerialKind.ENUM
    /**
     * Counts the names added so far; kotlinx-serialization's EnumDescriptor reports the count
     * given at construction, even before all elements are added.
     */
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int): Boolean = optional[index]
}
