// Stand-in for datatransport's merged cursor callbacks (renamed tasks.IndexedCallback): reads every
// row of the cursor into an events.EventRecord.
package tasks

import android.database.Cursor
import events.EventRecord

class IndexedCallback(val kind: Int, val store: Any?, val map: MutableMap<*, *>?, val context: Any?) {
    fun apply(cursor: Cursor): EventRecord {
        val rows = ArrayList<Map<String, Any?>>()
        while (cursor.moveToNext()) {
            val row = LinkedHashMap<String, Any?>()
            for (i in 0 until cursor.columnCount) {
                row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_NULL -> null
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                    else -> cursor.getString(i)
                }
            }
            rows.add(row)
        }
        return EventRecord(rows)
    }
}
