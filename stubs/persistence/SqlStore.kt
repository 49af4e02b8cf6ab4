// Stand-ins for datatransport's event store and one of its transactions (renamed persistence.*):
// the store keeps the times of its stored events; a transaction runs under the store's lock.
package persistence

import time.TimeSource

class StoreConfig(@JvmField val cleanupAge: Long)

class SqlStore(@JvmField val clock: TimeSource, @JvmField val config: StoreConfig) {
    val eventTimes = ArrayList<Long>()

    fun inTransaction(action: (SqlStore) -> Any?): Any? = synchronized(this) { action(this) }
}

/** Kind 0 clears the stored events. */
class StoreAction(val store: SqlStore, val kind: Int) : (SqlStore) -> Any? {
    override fun invoke(store: SqlStore): Any? {
        store.eventTimes.clear()
        return null
    }
}
