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
        // Step 1: update ItemCategories
        val updateParent = async {
            appDataManager.updateCategory(parentItem)
        }

        // Step 2: a favorite is added (queried), otherwise it is deleted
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

        // Wait for both to finish
        updateParent.await()
        updateFavorite.await()
    }

    // Step 3: post the event once everything is done
    EventBus.getDefault().post("reload_home_favorite")
}
