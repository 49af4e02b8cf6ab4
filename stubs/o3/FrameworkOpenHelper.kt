// Stand-ins for androidx.sqlite's framework open helper (obfuscated o3.*): h_2 holds the settings
// (b context, c name, d callback, f use the no-backup folder, g allow data loss, i write-ahead
// logging); g_2 is the platform SQLiteOpenHelper it opens, at the callback's version; creating and
// upgrading the database do nothing here.
package o3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class h_2(
    @JvmField val b: Context,
    @JvmField val c: String?,
    @JvmField val d: SupportSQLiteOpenHelper.Callback,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
) {
    @JvmField var i = false
}

class g_2(
    context: Context,
    name: String?,
    val dbRef: Any?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
