/*
 * Saves a favorite's parent category, looking it up by its stored index in the loaded list.
 */
package app.draw.home

import entity.FavoriteEntity

suspend fun HomePresenter.saveFavoriteParent(favorite: FavoriteEntity) {
    // An index outside the list's bounds throws IndexOutOfBoundsException.
    val parent = lstItemCategories[favorite.indexParent]
    appDataManager.updateCategory(parent)
}
