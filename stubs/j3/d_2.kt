// Stands in for Room's DatabaseConfiguration under its renamed name (j3.d_2): the fields
// AppDatabase_Impl reads, taken from the real androidx.room.DatabaseConfiguration.
package j3

import android.content.Context
import androidx.room.DatabaseConfiguration

class d_2(@JvmField val real: DatabaseConfiguration) {
    /** context */
    @JvmField val a: Context = real.context
    /** name */
    @JvmField val b: String? = real.name
    /** sqliteOpenHelperFactory */
    @JvmField val c: n3.c_2 = n3.c_2(real.sqliteOpenHelperFactory)
}
