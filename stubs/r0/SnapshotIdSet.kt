// Stand-in for Compose's SnapshotIdSet (obfuscated r0.e_2): an immutable set of snapshot ids.
package r0

class SnapshotIdSet(private val ids: Set<Int>) {
    /** Whether id is in the set. */
    fun get(id: Int): Boolean = id in ids

    /** The ids in ascending order. */
    fun toList(): List<Int> = ids.sorted()

    companion object {
        @JvmField
        val EMPTY = SnapshotIdSet(emptySet())
    }
}
