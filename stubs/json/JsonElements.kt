// Stand-ins for kotlinx-serialization-json's element classes (renamed json.*): open here, so the
// declared json.ReadOnlyJsonObject can extend JsonElement.
package json

abstract class JsonElement

/**
 * Lacks the library's isString; only JsonLiteral declares it, so a JsonNull cannot be asked
 * whether it is a string.
 */
abstract class JsonPrimitive : JsonElement() {
    abstract val content: String
}

object JsonNull : JsonPrimitive() {
    override val content = "null"

    override fun toString() = content
}

class JsonLiteral(override val content: String, val isString: Boolean) : JsonPrimitive() {
    override fun toString() = if (isString) kotlinx.serialization.json.JsonPrimitive(content).toString() else content

    override fun equals(other: Any?) = other is JsonLiteral && other.isString == isString && other.content == content

    override fun hashCode() = 31 * isString.hashCode() + content.hashCode()
}

/** Writes one object entry as "key":value, the key quoted and escaped. */
object EntryFormatter : (Map.Entry<String, JsonElement>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, JsonElement>): CharSequence =
        "${kotlinx.serialization.json.JsonPrimitive(entry.key)}:${entry.value}"
}

fun unexpectedJsonElement(input: String, offset: Int, message: String): Throwable =
    kotlinx.serialization.SerializationException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message\nJSON input: $input" else "$message\nJSON input: $input")
