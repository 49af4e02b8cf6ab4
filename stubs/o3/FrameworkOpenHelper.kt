// Stand-ins for androidx.sqlite's framework open helper (obfuscated o3.h_2 / o3.g_2; the served
// ones keep these members private): OpenHelperSettings holds its settings; FrameworkOpenHelper is
// the platform SQLiteOpenHelper it opens, at the callback's version; creating and upgrading the
// database do nothing here.
package o3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OpenHelperSettings(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) {
    @JvmField var writeAheadLoggingEnabled = false
}

/**
 * The callback's onConfigure, onOpen and onDowngrade aren't called here either, while the library
 * forwards all three to it.
 */
class FrameworkOpenHelper(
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
