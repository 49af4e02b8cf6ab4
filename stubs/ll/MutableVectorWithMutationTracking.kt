// Stand-in for Compose's MutableVectorWithMutationTracking (obfuscated ll.j_2): the vector and the
// function run after each change to it.
package ll

class MutableVectorWithMutationTracking(@JvmField val vector: o0.MutableVector<*>, @JvmField val onVectorMutated: () -> Any?)
