package app.draw.home

import o5.FavoriteEntity

suspend fun HomePresenter.saveFavoriteParent(favorite: FavoriteEntity) {
    // indexParent must be within lstItemCategories, or this throws IndexOutOfBoundsException.
    val parent = lstItemCategories[favorite.indexParent]
    appDataManager.updatePicture(parent)
}
