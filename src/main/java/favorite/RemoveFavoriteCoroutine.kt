package favorite

import entity.FavoriteEntity
import events.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoveFavoriteCoroutine(private val favoriteItem: FavoriteEntity , private val presenter: FavoritePresenter) {
    /**
     * Must be assigned before run(), or the lateinit access throws.
     */
    lateinit var scope: CoroutineScope
    suspend fun run(){
        scope.async {
            presenter.appDataManager.deleteByName(favoriteItem.name)
        }.await()
        // Posted only after the delete has completed.
        EventDispatcher.getDefault().post(favoriteItem)
    }
}
