// Stand-ins for Room classes under their renamed names in app.tracking: each is the real Room
// class (room-runtime 2.6.1).
package app.tracking

typealias RoomDatabase = androidx.room.RoomDatabase

/** InvalidationTracker(database, shadowTablesMap, viewTables, vararg tableNames) */
typealias m_2 = androidx.room.InvalidationTracker

/** RoomOpenHelper(configuration, delegate, identityHash, legacyHash) */
open class c0_2(
    config: j3.d_2,
    delegate: androidx.room.RoomOpenHelper.Delegate,
    identityHash: String,
    legacyHash: String
) : androidx.room.RoomOpenHelper(config.real, delegate, identityHash, legacyHash)

/** EntityDeletionOrUpdateAdapter (the int is R8's merged-class kind, unused by Room). */
abstract class EntityDeletionOrUpdateAdapter(db: RoomDatabase, kind: Int) :
    androidx.room.EntityDeletionOrUpdateAdapter<Any>(db)
