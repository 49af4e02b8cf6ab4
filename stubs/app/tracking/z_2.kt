// Stands in for Room's RoomDatabase under its renamed name (app.tracking.z_2): it is the real
// androidx.room.RoomDatabase, with its abstract methods handed on to the renamed ones that
// AppDatabase_Impl overrides.
package app.tracking

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
abstract class z_2 : RoomDatabase() {

    /** createOpenHelper */
    abstract fun e(config: j3.d_2): n3.d_2

    /** createInvalidationTracker */
    abstract fun d(): m_2

    /** getAutoMigrations */
    open fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any?>): List<androidx.room.migration.Migration> = emptyList()

    /** getRequiredAutoMigrationSpecs */
    open fun h(): Set<Class<*>> = emptySet()

    /** getRequiredTypeConverters */
    open fun i(): Map<Class<*>, List<Any?>> = emptyMap()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = e(j3.d_2(config))

    override fun createInvalidationTracker(): InvalidationTracker = d()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>
    ): List<Migration> = f(LinkedHashMap(autoMigrationSpecs))

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        h() as Set<Class<out AutoMigrationSpec>>

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = i() as Map<Class<*>, List<Class<*>>>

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
