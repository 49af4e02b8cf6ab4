package db

import androidx.room.withTransaction
import app.data.AppDataSource
import com.ar.privivik.anime.drawsketch.picture.paper.data.local.AppDatabase
import entity.FavoriteEntity
import entity.ItemCategories

/** AppDataSource over the Room database's two DAOs. */
class DbHelper(private val appDatabase: AppDatabase) : AppDataSource {

    private val categoryDao get() = appDatabase.getCategoryDao()
    private val favoriteDao get() = appDatabase.getFavoriteDao()

    override suspend fun saveItems(product: ArrayList<FavoriteEntity>) = favoriteDao.insertAll(product)

    override suspend fun clearItems() {
        favoriteDao.deleteAll()
    }

    /** The new catalogue takes the old one's place in one transaction, in the given order. */
    override suspend fun updateItems(item: ArrayList<ItemCategories>) = appDatabase.withTransaction {
        categoryDao.deleteAll()
        categoryDao.insertAll(item)
    }

    override suspend fun queryPicture(favorite: FavoriteEntity) = favoriteDao.insert(favorite)

    override suspend fun countItems() = categoryDao.getAll()

    override suspend fun deleteItems() {
        categoryDao.deleteAll()
    }

    override suspend fun updatePicture(favorite: ItemCategories) {
        categoryDao.update(favorite)
    }

    override suspend fun loadItems() = favoriteDao.getAll()

    override suspend fun deleteByName(name: String) {
        favoriteDao.deleteByName(name)
    }
}
