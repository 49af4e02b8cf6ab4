package app.data

import entity.FavoriteEntity
import entity.ItemCategories

/** The catalogue (ITEM_CATEGORIES) and favourites (FAVORITE) as the screens and the sync use them. */
interface AppDataSource {
    /** Adds the favourites. */
    suspend fun insertFavorites(favorites: ArrayList<FavoriteEntity>)

    /** Removes every favourite. */
    suspend fun deleteFavorites()

    /** Replaces the catalogue with the given categories. */
    suspend fun replaceCategories(categories: ArrayList<ItemCategories>)

    /** Adds one favourite; returns its row id. */
    suspend fun insertFavorite(favorite: FavoriteEntity): Long

    /** The whole catalogue, in stored order. */
    suspend fun getCategories(): List<ItemCategories>

    /** Removes the catalogue. */
    suspend fun deleteCategories()

    /** Writes a category back (its pictures' favourite flags included). */
    suspend fun updateCategory(category: ItemCategories)

    /** Every favourite. */
    suspend fun getFavorites(): List<FavoriteEntity>

    /** Removes the favourites of the picture at this URL. */
    suspend fun deleteByName(name: String)
}
