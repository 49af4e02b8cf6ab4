/*
 * Implements AppDataSource by forwarding each call to the category or favourite DAO of one
 * AppDatabase; only replaceCategories groups its calls in a transaction.
 */
package db

import androidx.room.withTransaction
import app.data.AppDataSource
import com.ar.privivik.anime.drawsketch.picture.paper.data.local.AppDatabase
import entity.FavoriteEntity
import entity.ItemCategories

/** AppDataSource over the Room database's two DAOs. */
class DbHelper(private val appDatabase: AppDatabase) : AppDataSource {

    /**
     * These are getters, not stored fields: each access asks appDatabase for its DAO again.
     */
    private val categoryDao get() = appDatabase.getCategoryDao()
    private val favoriteDao get() = appDatabase.getFavoriteDao()

    override suspend fun insertFavorites(favorites: ArrayList<FavoriteEntity>) = favoriteDao.insertAll(favorites)

    override suspend fun deleteFavorites() {
        favoriteDao.deleteAll()
    }

    /** The new catalogue takes the old one's place in one transaction, in the given order. */
    override suspend fun replaceCategories(categories: ArrayList<ItemCategories>) = appDatabase.withTransaction {
        // The delete runs first inside withTransaction, so if the insert fails Room rolls both
        // back and the old catalogue stays; no half-replaced catalogue is committed.
        categoryDao.deleteAll()
        categoryDao.insertAll(categories)
    }

    override suspend fun insertFavorite(favorite: FavoriteEntity) = favoriteDao.insert(favorite)

    override suspend fun getCategories() = categoryDao.getAll()

    override suspend fun deleteCategories() {
        categoryDao.deleteAll()
    }

    override suspend fun updateCategory(category: ItemCategories) {
        categoryDao.update(category)
    }

    override suspend fun getFavorites() = favoriteDao.getAll()

    override suspend fun deleteByName(name: String) {
        favoriteDao.deleteByName(name)
    }
}
