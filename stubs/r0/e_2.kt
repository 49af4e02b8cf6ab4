// Stand-in for Compose's SnapshotIdSet (obfuscated r0.e_2): an immutable set of snapshot ids.
package r0

class e_2(private val ids: Set<Int>) {
    /** Whether id is in the set. */
    fun a(id: Int): Boolean = id in ids

    /** The ids in ascending order. */
    fun c(): List<Int> = ids.sorted()

    companion object {
        @JvmField
        val g = e_2(emptySet())
    }
}
