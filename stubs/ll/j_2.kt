// Stand-in for Compose's MutableVectorWithMutationTracking (obfuscated ll.j_2): the vector d and
// the function run after each change to it.
package ll

class j_2(@JvmField val d: o0.d_2<*>, @JvmField val onVectorMutated: () -> Any?)
