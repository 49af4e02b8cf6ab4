// Stand-in for kotlinx-serialization's internal descriptor hash helper (obfuscated rj.d_2):
// hashCodeImpl combines the serial name, the type parameters and each element's name and kind.
package rj

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorHash private constructor() {
    companion object {
        @JvmStatic
        fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            var result = descriptor.serialName.hashCode()
            result = 31 * result + typeParams.contentHashCode()
            for (i in 0 until descriptor.elementsCount) {
                // Mixes element names with kinds; kotlinx-serialization hashes the element serial
                // names, then the kinds, separately.
                result = 31 * result + descriptor.getElementName(i).hashCode()
                result = 31 * result + descriptor.getElementDescriptor(i).kind.hashCode()
            }
            return result
        }
    }
}
