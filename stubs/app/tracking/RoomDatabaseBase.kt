// Stands in for the parts of Room's generated database code that AppDatabase takes from its base
// (obfuscated app.tracking.z_2 over the served androidx.room.RoomDatabase): the open delegate's
// onOpen, and clearAllTables.
package app.tracking

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class RoomDatabaseBase : RoomDatabase() {

    /** The open delegate's onOpen: keeps the opened database and starts table tracking. */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /** Empties every table of the schema in one transaction (the generated databases all do so). */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val tables = ArrayList<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('android_metadata', 'room_master_table')").use { c ->
            while (c.moveToNext()) tables.add(c.getString(0))
        }
        runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
    }
}
