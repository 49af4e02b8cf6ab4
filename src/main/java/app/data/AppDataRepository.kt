/*
 * Implements AppDataSource by forwarding each favorites and category call to the given DbHelper,
 * returning its results and letting its exceptions pass through.
 */
package app.data

import db.DbHelper
import entity.FavoriteEntity
import entity.ItemCategories

class  AppDataRepository(mDbHelper: DbHelper) : AppDataSource {

    /**
     * The DbHelper passed in serves as the AppDataSource, so every method here delegates to it
     * unchanged.
     */
    private val dao: AppDataSource = mDbHelper

    override suspend fun insertFavorites(favorites: ArrayList<FavoriteEntity>) {
        dao.insertFavorites(favorites)
    }

    override suspend fun deleteFavorites() {
        dao.deleteFavorites()
    }

    override suspend fun replaceCategories(categories: ArrayList<ItemCategories>) {
        dao.replaceCategories(categories)
    }

    override suspend fun insertFavorite(favorite: FavoriteEntity) = dao.insertFavorite(favorite)

    /**
     * No call here switches dispatcher, so database work starts in the caller's coroutine context;
     * GalleryPresenter reaches getCategories from Dispatchers.IO.
     */
    override suspend fun getCategories() = dao.getCategories()

    override suspend fun deleteCategories() {
        dao.deleteCategories()
    }

    override suspend fun updateCategory(category: ItemCategories) {
        dao.updateCategory(category)
    }

    override suspend fun getFavorites() = dao.getFavorites()

    override suspend fun deleteByName(name: String) {
        dao.deleteByName(name)
    }

}
