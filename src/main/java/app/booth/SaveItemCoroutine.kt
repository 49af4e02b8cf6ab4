package app.booth

import entity.Category2
import entity.FavoriteEntity

/**
 * Stores the item under the booth id, the given type and its image path, and returns the data
 * manager's result.
 */
suspend fun saveItemCoroutine(
    type: Int,
    item: Category2,
    presenter: BoothPresenter
): Any? {
    return presenter.appDataManager.queryPicture(
        FavoriteEntity(presenter.boothId, type, item.name)
    )
}
