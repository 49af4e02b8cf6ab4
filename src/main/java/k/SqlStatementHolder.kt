/*
 * Gives subclasses a base whose three untyped fields change meaning with the constructor used.
 * With a RoomDatabase, the class shares one lazily compiled statement guarded by an AtomicBoolean
 * flag. Callers must pair acquire with release so the shared statement becomes available again.
 * With a Context, it caches MenuItemWrapperICS wrappers per menu item in an ArrayMap. Each method
 * casts the fields to the types it needs, so it works only on an instance built by the matching
 * constructor. The companion holds standalone Set equality and map key retention helpers.
 */
package k

import android.content.Context
import android.view.MenuItem
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean
import androidx.collection.ArrayMap
import m0.IndexCache
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.core.internal.view.SupportMenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS

abstract class SqlStatementHolder {

    abstract fun getIndexCache(): IndexCache
    abstract fun getCount(): Int
    abstract fun getKeyIndex(key: Any?): Int
    abstract fun findKeyIndex(key: Any?): Int
    abstract fun getSql(): String
    abstract fun getCell(row: Int, col: Int): Any?
    abstract fun setValue(key: Any?, value: Any?)
    abstract fun replaceAt(index: Int, value: Any?): Any?
    abstract fun removeAt(index: Int)
    abstract fun clearCache()

    // Holds the database, the context or the collection created for mode 3.
    @JvmField
    var database: Any? = null

    // Holds the in-use flag of the shared statement or the map of wrapped menu items.
    @JvmField
    var closed: Any? = null

    @JvmField
    var statementLazy: Any? = null

    /**
     * Any mode other than 3 leaves all three fields null.
     */
    constructor(mode: Int) {
        if (mode == 3) {
            database = com.google.common.collect.c0_2()
        }
    }

    constructor(context: Context) {
        database = context
    }

    constructor(database: RoomDatabase) {
        this.database = database
        closed = AtomicBoolean(false)
        statementLazy = lazy { createStatement() }
    }

    fun acquire(): SupportSQLiteStatement {
        (database as RoomDatabase).assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the shared statement.
        // Callers arriving while it is taken get a newly compiled one that release does not
        // recognise.
        return if ((closed as AtomicBoolean).compareAndSet(false, true)) {
            (statementLazy as Lazy<*>).value as SupportSQLiteStatement
        } else {
            createStatement()
        }
    }

    /**
     * Compiles getSql against the writable database on every call. The asserts reject the main
     * thread and a suspending transaction in progress.
     */
    fun createStatement(): SupportSQLiteStatement {
        val query = getSql()
        val database = this.database as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val stmt = database.openHelper.writableDatabase.compileStatement(query)
        return stmt
    }


    /**
     * The wrapper map is created on first use, so a repeated SupportMenuItem gets back the same
     * wrapper instance, while other items are returned unwrapped.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            val supportMenuItem = item
            if (closed == null) {
                closed = ArrayMap<Any?, Any?>()
            }
            var wrappedItem = (closed as ArrayMap<Any?, Any?>).getOrDefault(supportMenuItem, null) as MenuItem?
            if (wrappedItem == null) {
                wrappedItem = MenuItemWrapperICS(database as Context, supportMenuItem)
                (closed as ArrayMap<Any?, Any?>).put(supportMenuItem, wrappedItem)
            }
            return wrappedItem
        }
        return item
    }

    fun release(statement: SupportSQLiteStatement) {
        // Reading value here compiles the shared statement if it was never created. Only that
        // shared statement clears the in-use flag.
        if (statement === (statementLazy as Lazy<*>).value) {
            (closed as AtomicBoolean).set(false)
        }
    }

    fun fillValues(row: Int, dest: Array<Any?>): Array<Any?> {
        val count = getCount()
        // This follows the toArray contract: an array that is too short is replaced by a new one
        // of the same component type and length getCount().
        val out = if (dest.size < count) {
            java.lang.reflect.Array.newInstance(
                dest.javaClass.componentType,
                count
            ) as Array<Any?>
        } else dest

        for (c in 0 until count) out[c] = getCell(c, row)
        // If dest is larger, the slot after the last value is set to null, so with size 5 and
        // count 3, index 3 becomes null.
        if (out.size > count) out[count] = null
        return out
    }
    companion object
    {
        @JvmStatic
        fun setEquals( set:Set<*>, `object`: Any?): Boolean {
            if (set === `object`) return true
            if (`object` is Set<*>) {
                val other = `object`
                try {
                    return set.size == other.size && set.containsAll(other)
                } catch (ignored: NullPointerException) {
                    return false
                } catch (ignored: ClassCastException) {
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun retainMapKeys( m: MutableMap<*, *>, c: Collection<*>): Boolean {
            val size = m.size
            val each = m.keys.iterator()
            while (each.hasNext()) {
                if (!c.contains(each.next())) {
                    each.remove()
                }
            }
            return size != m.size
        }



    }
}
