// Stand-ins for androidx.sqlite's SupportSQLiteOpenHelper types under their renamed names (n3):
// each is, or hands on to, the real sqlite 2.4 class.
package n3

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper */
typealias d_2 = SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery) */
typealias b_2 = SupportSQLiteOpenHelper.Configuration

/** SupportSQLiteOpenHelper.Factory; a = create */
class c_2(private val factory: SupportSQLiteOpenHelper.Factory) {
    fun a(configuration: b_2): d_2 = factory.create(configuration)
}
