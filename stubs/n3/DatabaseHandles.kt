// Stand-ins for the open database and compiled statement that app.core.DispatchFunction kinds 12-17
// read (obfuscated n3.a_2 / n3.g_2); they hand on to the served androidx.sqlite types: B whether
// the database is open, P whether it is read-only, getPath its file; H runs the statement as an
// update or delete, D as a query for one number.
package n3

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class a_2(private val database: SupportSQLiteDatabase) {
    fun B(): Boolean = database.isOpen

    fun P(): Boolean = database.isReadOnly

    fun getPath(): String? = database.path
}

class g_2(private val statement: SupportSQLiteStatement) {
    fun H(): Int = statement.executeUpdateDelete()

    fun D(): Long = statement.simpleQueryForLong()
}
