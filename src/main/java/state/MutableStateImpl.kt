/*
 * Base class for snapshot-aware mutable state. The value lives in a StateRecord, and reads pick
 * the record valid for the current snapshot. Subclasses supply the rest of MutableState.
 */
package state

import r0.StateRecord
import snapshot.MutableState
import app.core.SnapshotManager

abstract class MutableStateImpl(
    value: Any?,
    val policy: SnapshotMutationPolicy
) : MutableState {

    var stateRecord: StateRecord = StateRecord(value)

    // Reads the value from the record valid for the current snapshot
    fun readValue(): Any? {
        val snapshot = SnapshotManager.currentSnapshot()
        // The first lookup takes no lock. If it finds nothing, stateRecord and the current
        // snapshot are read again inside SnapshotManager.LOCK, so a record set meanwhile by
        // another thread can still be found. If none is found then, the read fails.
        val validStateRecord = SnapshotManager.findValidRecord(
            stateRecord,
            snapshot.id,
            snapshot.invalid
        ) ?: synchronized(SnapshotManager.LOCK) {
            // Retried under the lock
            val currentSnapshot = SnapshotManager.currentSnapshot()
            val currentRecord = stateRecord
            SnapshotManager.findValidRecord(
                currentRecord,
                currentSnapshot.id,
                currentSnapshot.invalid
            ) ?: throw IllegalStateException(
                "Reading a state that was created after the snapshot was taken or in a snapshot that " +
                    "has not yet been applied"
            )
        }
        return validStateRecord.value
    }

    /**
     * Goes through readRecord rather than readValue, so printing does not run the locked retry or
     * its exception.
     */
    override fun toString(): String = "MutableState(value=${
        SnapshotManager.readRecord(stateRecord).value
    })@${hashCode()}"
}
