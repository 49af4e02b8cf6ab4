// Stand-in for Compose's GlobalSnapshot (obfuscated r0.b_2): snapshot 1, nothing invalid.
package r0

class GlobalSnapshot : Snapshot(1, SnapshotIdSet.EMPTY)
