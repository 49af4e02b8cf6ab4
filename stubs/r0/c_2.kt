// Stand-in for Compose's Snapshot (obfuscated r0.c_2): its id b and the set a of snapshots invalid
// in it; id and invalid are the readable names state.MutableStateImpl uses for the same two.
package r0

open class c_2(@JvmField val b: Int, @JvmField val a: e_2) {
    val id: Int get() = b
    val invalid: e_2 get() = a
}
