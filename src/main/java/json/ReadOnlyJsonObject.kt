/*
 * Wraps a String-to-JsonElement map as a JSON element that is also a Map, forwarding every read to
 * content.
 */
package json

/**
 * Read-only [Map] view over [content]; the mutating map operations throw
 * [UnsupportedOperationException].
 */
class ReadOnlyJsonObject(val content: Map<String, JsonElement>): JsonElement(), Map<String, JsonElement> {
    override val entries: Set<Map.Entry<String, JsonElement>>
        get() = content.entries

    override val keys: Set<String>
        get() = content.keys

    override val size: Int
        get() = content.size

    override val values: Collection<JsonElement>
        get() = content.values

    /**
     * Compares content with other directly, so the object equals any Map holding the same entries,
     * and hashCode agrees because it uses content's hash.
     */
    override fun equals(other: Any?): Boolean = content == other

    override fun containsKey(key: String): Boolean = content.containsKey(key)

    override fun containsValue(value: JsonElement): Boolean = content.containsValue(value)

    override fun get(key: String): JsonElement? = content[key]

    override fun hashCode(): Int = content.hashCode()

    override fun isEmpty(): Boolean = content.isEmpty()

    /**
     * Renders as {entry,entry} with each entry shaped by EntryFormatter; an empty object gives {}.
     */
    override fun toString(): String =
        content.entries.joinToString(",", "{", "}", transform = EntryFormatter)
}
