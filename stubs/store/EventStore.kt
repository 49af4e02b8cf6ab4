// Stand-ins for datatransport's SQLiteEventStore helpers (renamed store.*): a function over the
// database, the default encoding, and a cursor read that always closes the cursor.
package store

import android.database.Cursor
import encoding.Encoding
import tasks.IndexedCallback

fun interface DatabaseFunction {
    fun apply(value: Any?): Any?
}

object EventStore {
    @JvmField
    val DEFAULT_ENCODING = Encoding("proto")

    @JvmStatic
    fun withCursor(cursor: Cursor, callback: IndexedCallback): Any? = cursor.use { callback.apply(it) }
}
