package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase
import entity.FavoriteEntity
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement

/** Room DAO of FAVORITE, as Room generates it for AppDatabase_Impl. */
class FavoriteDao(private val __db: RoomDatabase) {

    private val __insertionAdapterOfFavoriteEntity = object : EntityInsertionAdapter<FavoriteEntity>(__db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `FAVORITE` (`indexParent`,`indexChild`,`name`,`id`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
            statement.bindLong(1, entity.indexParent.toLong())
            statement.bindLong(2, entity.indexChild.toLong())
            statement.bindString(3, entity.name)
            if (entity.id == null) statement.bindNull(4) else statement.bindLong(4, entity.id.toLong())
        }
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM FAVORITE"
    }

    private val __preparedStmtOfDeleteByName = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM FAVORITE WHERE name = ?"
    }

    private fun execute(statement: SharedSQLiteStatement, vararg args: String): Int {
        val stmt = statement.acquire()
        try {
            args.forEachIndexed { i, arg -> stmt.bindString(i + 1, arg) }
            return __db.runInTransaction(Callable { stmt.executeUpdateDelete() })
        } finally {
            statement.release(stmt)
        }
    }

    suspend fun insertAll(items: List<FavoriteEntity>) = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Callable { __insertionAdapterOfFavoriteEntity.insert(items) })
    })

    suspend fun insert(item: FavoriteEntity): Long = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Callable { __insertionAdapterOfFavoriteEntity.insertAndReturnId(item) })
    })

    suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, Callable { execute(__preparedStmtOfDeleteAll) })

    suspend fun deleteByName(name: String) =
        CoroutinesRoom.execute(__db, true, Callable { execute(__preparedStmtOfDeleteByName, name) })

    suspend fun getAll(): List<FavoriteEntity> = CoroutinesRoom.execute(__db, false, Callable {
        __db.query("SELECT * FROM FAVORITE", null).use { c ->
            List(c.count) {
                c.moveToNext()
                FavoriteEntity(
                    c.getInt(c.getColumnIndexOrThrow("indexParent")), c.getInt(c.getColumnIndexOrThrow("indexChild")),
                    c.getString(c.getColumnIndexOrThrow("name")), c.getInt(c.getColumnIndexOrThrow("id"))
                )
            }
        }
    })
}
