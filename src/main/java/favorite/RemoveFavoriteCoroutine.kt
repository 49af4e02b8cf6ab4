/*
 * Deletes a favourite by its name through the presenter's repository inside the scope passed to
 * invoke, waits for that to finish and only then posts the entity on the default EventBus. invoke
 * must come first, because run reads the lateinit scope.
 */
package favorite

import entity.FavoriteEntity
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoveFavoriteCoroutine(private val favoriteItem: FavoriteEntity , private val presenter: FavoritePresenter, cont: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    /** Runs the removal in the given scope. */
    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        run()
    }

    lateinit var scope: CoroutineScope
    suspend fun run(){
        scope.async {
            presenter.appDataManager.deleteByName(favoriteItem.name)
        }.await()
        EventBus.getDefault().post(favoriteItem)
    }
}
