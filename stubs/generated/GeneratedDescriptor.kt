// Stand-in for the descriptor type a few renamed codec methods take (generated.*): a served
// SerialDescriptor.
package generated

interface GeneratedDescriptor : kotlinx.serialization.descriptors.SerialDescriptor
