/*
 * Chooses which version in a chain of state records a reader may see, based on the current
 * snapshot's id and its set of invalid ids. The current snapshot comes from READ_OBSERVER when it
 * holds one, otherwise from CURRENT_GLOBAL_SNAPSHOT. readRecord tries once without the lock,
 * retries under LOCK, and fails only if both tries find nothing.
 */
package app.core

import r0.StateRecord
import app.db.update.UpdateLocal
import app.task.ObserverWrapper
import java.util.concurrent.atomic.AtomicReference

object SnapshotManager {

    val LOCK = Any()
    val READ_OBSERVER = UpdateLocal(4)
    val APPLY_OBSERVER: ObserverWrapper

    val PENDING_APPLY_OBSERVERS: MutableList<Any?>
    val CURRENT_GLOBAL_SNAPSHOT: AtomicReference<r0.Snapshot>

    init {
        val invalidSet = r0.SnapshotIdSet.EMPTY
        APPLY_OBSERVER = ObserverWrapper(1)
        ArrayList<Any?>()
        PENDING_APPLY_OBSERVERS = mutableListOf()
        val globalSnapshot = r0.GlobalSnapshot()
        invalidSet.toList()
        CURRENT_GLOBAL_SNAPSHOT = AtomicReference(globalSnapshot)
        val snapshot: r0.Snapshot = CURRENT_GLOBAL_SNAPSHOT.get()
    }

    fun readRecord(record: StateRecord): StateRecord {
        val snapshot = currentSnapshot()
        var result =
            findValidRecord(record, snapshot.id, snapshot.invalid)
        // A miss is retried under LOCK with the current snapshot read again, so a record that was
        // not visible on the lock-free try can still be found before the error.
        if (result == null) synchronized(LOCK) {
            val snapshot = currentSnapshot()
            result =
                findValidRecord(
                    record,
                    snapshot.id,
                    snapshot.invalid
                )
        }
        if (result == null) error(
            "Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied"
        )
        return result
    }

    /**
     * Keeps the visible record with the highest id. For example, with ids 7, 5 and 3, snapshot id
     * 6 and 5 marked invalid, 7 is too new and 5 is skipped, so 3 is returned. Id 0 never matches,
     * and an empty chain gives null.
     */
    fun findValidRecord(
        head: StateRecord?,
        id: Int,
        invalidSnapshots: r0.SnapshotIdSet
    ): StateRecord? =
        // the head record and every older record after it are examined
        generateSequence(head) { it.next }.filter { record ->
            val recordSnapshotId = record.snapshotId
            recordSnapshotId != 0 &&
                    recordSnapshotId <= id &&
                    !invalidSnapshots.get(recordSnapshotId)
        }.maxByOrNull { it.snapshotId }

    fun currentSnapshot(): r0.Snapshot =
        (READ_OBSERVER.get() as r0.Snapshot?) ?: CURRENT_GLOBAL_SNAPSHOT.get()
}
