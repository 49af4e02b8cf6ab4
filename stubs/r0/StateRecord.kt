// Stand-in for Compose's StateRecord (obfuscated as androidx.recyclerview.widget.n0_2): the value
// as written in snapshot snapshotId, and the next (older) record of the same state.
package r0

class StateRecord(@JvmField var value: Any?) {
    /**
     * Fixed at 1; Compose starts it at the id of the snapshot that is current when the record is
     * made.
     */
    @JvmField
    var snapshotId: Int = 1

    @JvmField
    var next: StateRecord? = null
}
