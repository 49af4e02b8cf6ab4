package app.core

import androidx.recyclerview.widget.n0_2
import app.db.update.UpdateLocal
import app.task.ObserverWrapper
import java.util.concurrent.atomic.AtomicReference

object SnapshotManager {

    val LOCK = Any()
    val READ_OBSERVER = UpdateLocal(4)
    val APPLY_OBSERVER: ObserverWrapper

    val PENDING_APPLY_OBSERVERS: MutableList<Any?>
    val CURRENT_GLOBAL_SNAPSHOT: AtomicReference<r0.c_2>

    init {
        val invalidSet = r0.e_2.g
        APPLY_OBSERVER = ObserverWrapper(1)
        ArrayList<Any?>()
        PENDING_APPLY_OBSERVERS = mutableListOf()
        val globalSnapshot = r0.b_2()
        invalidSet.c()
        CURRENT_GLOBAL_SNAPSHOT = AtomicReference(globalSnapshot)
        val snapshot: r0.c_2 = CURRENT_GLOBAL_SNAPSHOT.get()
    }

    /**
     * The first lookup runs without the lock. It retries under LOCK because the global snapshot
     * may be replaced between reads.
     */
    fun readRecord(record: n0_2): n0_2 {
        val snapshot = currentSnapshot()
        var result =
            findValidRecord(record, snapshot.b, snapshot.a)
        if (result == null) synchronized(LOCK) {
            val snapshot = currentSnapshot()
            result =
                findValidRecord(
                    record,
                    snapshot.b,
                    snapshot.a
                )
        }
        if (result == null) error(
            "Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied"
        )
        return result
    }

    /**
     * A record qualifies when its id is non-zero, not above id, and not invalid. For example, with
     * id 5 and invalid {4}, ids 3 and 5 pass while 0, 4 and 6 fail.
     */
    fun findValidRecord(
        head: n0_2?,
        id: Int,
        invalidSnapshots: r0.e_2
    ): n0_2? =
        // the head record and every older record after it are examined
        generateSequence(head) { it.next }.filter { record ->
            val recordSnapshotId = record.b
            recordSnapshotId != 0 &&
                    recordSnapshotId <= id &&
                    !invalidSnapshots.a(recordSnapshotId)
        }.maxByOrNull { it.b }

    /**
     * A snapshot held in READ_OBSERVER takes precedence over the global one.
     */
    fun currentSnapshot(): r0.c_2 =
        (READ_OBSERVER.get() as r0.c_2?) ?: CURRENT_GLOBAL_SNAPSHOT.get()
}
