/*
 * Suspends while the booth presenter's appDataManager deletes stored entries matching the item's
 * name.
 */
package app.booth

import entity.Category2

suspend fun deleteItemCoroutine(item: Category2, presenter: BoothPresenter) {
    presenter.appDataManager.deleteByName(item.name)
}
