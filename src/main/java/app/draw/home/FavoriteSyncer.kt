package app.draw.home

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import entity.Category2
import entity.FavoriteEntity
import entity.ItemCategories
import org.greenrobot.eventbus.EventBus

suspend fun HomePresenter.syncFavorite(
    indexChild: Int,
    item: Category2,
    parentItem: ItemCategories
) {
    // Both updates run concurrently; a failure in either cancels the other and the event below is
    // never posted.
    coroutineScope {
        // Bước 1: Cập nhật ItemCategories
        val updateParent = async {
            appDataManager.updateCategory(parentItem)
        }

        // Bước 2: Nếu là favorite thì thêm/query, còn không thì xoá
        val updateFavorite = if (item.isFavorite) {
            async {
                // Yields -1 when no category has that name, and the entity still stores it.
                val indexParent = lstItemCategories.indexOfFirst {
                    it.name == parentItem.name
                }
                val favorite = FavoriteEntity(
                    indexParent, indexChild, item.name
                )
                appDataManager.insertFavorite(favorite)
            }
        } else {
            async {
                appDataManager.deleteByName(item.name)
            }
        }

        // Đợi cả 2 xong
        updateParent.await()
        updateFavorite.await()
    }

    // Bước 3: Gửi event sau khi tất cả xong
    EventBus.getDefault().post("reload_home_favorite")
}
