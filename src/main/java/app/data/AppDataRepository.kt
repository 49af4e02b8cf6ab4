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

    override suspend fun saveItems(product: ArrayList<FavoriteEntity>) {
        dao.saveItems(product)
    }

    override suspend fun clearItems() {
        dao.clearItems()
    }

    override suspend fun updateItems(item: ArrayList<ItemCategories>) {
        dao.updateItems(item)
    }

    override suspend fun queryPicture(favorite: FavoriteEntity) = dao.queryPicture(favorite)

    override suspend fun countItems() = dao.countItems()

    override suspend fun deleteItems() {
        dao.deleteItems()
    }

    override suspend fun updatePicture(favorite: ItemCategories) {
        dao.updatePicture(favorite)
    }

    override suspend fun loadItems() = dao.loadItems()

    override suspend fun deleteByName(name: String) {
        dao.deleteByName(name)
    }

}
