// Stand-in for kotlinx-serialization's SerialDescriptor in the renamed codec interfaces
// (descriptors.*): the served type.
package descriptors

interface StructDescriptor : kotlinx.serialization.descriptors.SerialDescriptor
