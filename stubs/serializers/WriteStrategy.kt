// Stand-ins for kotlinx-serialization's SerializationStrategy / DeserializationStrategy in the
// renamed codec interfaces (serializers.*).
package serializers

interface WriteStrategy<in T> : serialization.SerializationStrategy<T>

/**
 * No members; kotlinx-serialization's DeserializationStrategy has a descriptor and deserialize.
 */
interface ReadStrategy<out T>
