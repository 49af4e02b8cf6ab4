package app.booth

import entity.Category2
import entity.FavoriteEntity

/**
 * Stores the item as a favourite under the booth id, its index in the category and its image
 * path, and returns the new row's id.
 */
suspend fun saveItemCoroutine(
    index: Int,
    item: Category2,
    presenter: BoothPresenter
): Any? {
    return presenter.appDataManager.insertFavorite(
        FavoriteEntity(presenter.boothId, index, item.name)
    )
}
