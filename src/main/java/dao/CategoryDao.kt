package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import app.db.update.EntityWriteAdapter
import androidx.room.RoomDatabase
import com.ar.privivik.anime.drawsketch.picture.paper.data.local.converter.CategoryListTypeToken
import com.google.gson.Gson
import entity.Category2
import entity.ItemCategories
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement

/** Room DAO of ITEM_CATEGORIES, as Room generates it for AppDatabase_Impl. */
class CategoryDao(private val __db: RoomDatabase) {

    private val __insertionAdapterOfItemCategories = object : EntityInsertionAdapter<ItemCategories>(__db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `ITEM_CATEGORIES` (`id`,`name`,`name_hi`,`name_es`,`name_pt`,`name_fr`,`image`,`categories`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ItemCategories) {
            if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
            listOf(entity.name, entity.nameHi, entity.nameEs, entity.namePt, entity.nameFr, entity.image)
                .forEachIndexed { i, text -> if (text == null) statement.bindNull(i + 2) else statement.bindString(i + 2, text) }
            statement.bindString(8, Gson().toJson(entity.categories))
        }
    }

    private val __updateAdapterOfItemCategories = EntityWriteAdapter(__db, 2)

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM ITEM_CATEGORIES"
    }

    suspend fun insertAll(items: List<ItemCategories>) = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Callable { __insertionAdapterOfItemCategories.insert(items) })
    })

    suspend fun update(item: ItemCategories): Int = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Callable { __updateAdapterOfItemCategories.handle(item) })
    })

    suspend fun deleteAll(): Int = CoroutinesRoom.execute(__db, true, Callable {
        val stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.runInTransaction(Callable { stmt.executeUpdateDelete() })
        } finally {
            __preparedStmtOfDeleteAll.release(stmt)
        }
    })

    suspend fun getAll(): List<ItemCategories> = CoroutinesRoom.execute(__db, false, Callable {
        __db.query("SELECT * FROM ITEM_CATEGORIES", null).use { c -> List(c.count) { c.moveToNext(); read(c) } }
    })

    private fun read(c: Cursor): ItemCategories {
        fun text(column: String) = c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getString(it) }
        val json = text("categories")
        val categories: List<Category2> = if (json == null) emptyList() else Gson().fromJson(json, CategoryListTypeToken().type)
        return ItemCategories(
            c.getInt(c.getColumnIndexOrThrow("id")), text("name"), text("name_hi"), text("name_es"),
            text("name_pt"), text("name_fr"), text("image"), ArrayList(categories)
        )
    }
}
