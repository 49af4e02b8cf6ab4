// Stand-in for kotlinx-serialization's SerialDescriptor (renamed serialization.descriptor.*): the served type.
package serialization.descriptor

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
