// Stand-in for Compose's SnapshotThreadLocal (renamed app.db.update.UpdateLocal): the snapshot
// the current thread has entered, if any.
package app.db.update

class UpdateLocal(val kind: Int) : ThreadLocal<Any?>()
