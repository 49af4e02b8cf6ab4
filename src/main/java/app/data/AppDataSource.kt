package app.data

import entity.FavoriteEntity
import entity.ItemCategories

/** The catalogue (ITEM_CATEGORIES) and favourites (FAVORITE) as the screens and the sync use them. */
interface AppDataSource {
    /** Adds the favourites. */
    suspend fun saveItems(product: ArrayList<FavoriteEntity>)

    /** Removes every favourite. */
    suspend fun clearItems()

    /** Replaces the catalogue with the given categories. */
    suspend fun updateItems(item: ArrayList<ItemCategories>)

    /** Adds one favourite; returns its row id. */
    suspend fun queryPicture(favorite: FavoriteEntity): Long

    /** The whole catalogue, in stored order. */
    suspend fun countItems(): List<ItemCategories>

    /** Removes the catalogue. */
    suspend fun deleteItems()

    /** Writes a category back (its pictures' favourite flags included). */
    suspend fun updatePicture(favorite: ItemCategories)

    /** Every favourite. */
    suspend fun loadItems(): List<FavoriteEntity>

    /** Removes the favourites of the picture at this URL. */
    suspend fun deleteByName(name: String)
}
