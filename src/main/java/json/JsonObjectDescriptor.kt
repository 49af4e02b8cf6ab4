/*
 * Tells kotlinx.serialization that a read-only JSON object is shaped like a map. Every descriptor
 * query except the serial name is forwarded to the descriptor of a String-to-JsonElement map
 * serializer. Formats therefore see a map kind with key and value elements under the JSON object
 * name.
 */
package json

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Descriptor for [ReadOnlyJsonObject]. Delegates all calls except [serialName] to the map descriptor
 * representing [JsonElement] as a value.
 *
 * `ReadOnlyJsonObject == Map<String, JsonElement>`
 */
object JsonObjectDescriptor : SerialDescriptor {

    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    /**
     * Built once when the object is initialised; every overridden member below reads from it, so
     * the kind, element count, names and element descriptors always match the map serializer's.
     */
    private val delegate: SerialDescriptor = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    override fun isElementOptional(index: Int): Boolean {
        return delegate.isElementOptional(index)
    }

    override val kind: SerialKind get() = delegate.kind
    override val isInline: Boolean get() = delegate.isInline
    override val isNullable: Boolean get() = delegate.isNullable
    override val annotations: List<Annotation> get() = delegate.annotations
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override val elementsCount: Int get() = delegate.elementsCount
    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
}
