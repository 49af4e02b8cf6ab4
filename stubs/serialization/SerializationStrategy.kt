// Stand-in for kotlinx-serialization's SerializationStrategy in the renamed codec (serialization.*):
// writes a value to a serialization.codec.AbstractEncoder.
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.codec.AbstractEncoder

interface SerializationStrategy<in T> {
    val descriptor: SerialDescriptor

    /**
     * Takes the AbstractEncoder class, not kotlinx-serialization's Encoder interface.
     */
    fun serialize(encoder: AbstractEncoder, value: T)
}
