package database

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.tracking.RoomDatabaseBase

/**
 * The schema of AppDatabase (ITEM_CATEGORIES and FAVORITE, version [version]) as Room's open
 * helper creates, drops and opens it. kind picks the database the delegate serves; there is one.
 */
class DatabaseOpenDelegate(private val db: RoomDatabaseBase, version: Int, kind: Int) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ITEM_CATEGORIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `name_hi` TEXT, `name_es` TEXT, `name_pt` TEXT, `name_fr` TEXT, `image` TEXT, `categories` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FAVORITE` (`indexParent` INTEGER NOT NULL, `indexChild` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ITEM_CATEGORIES`")
        db.execSQL("DROP TABLE IF EXISTS `FAVORITE`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        this.db.onOpened(db)
    }
}
