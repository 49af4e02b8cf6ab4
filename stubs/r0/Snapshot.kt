// Stand-in for Compose's Snapshot (obfuscated r0.c_2): its id and the set of snapshots invalid in it.
package r0

open class Snapshot(@JvmField val id: Int, @JvmField val invalid: SnapshotIdSet)
