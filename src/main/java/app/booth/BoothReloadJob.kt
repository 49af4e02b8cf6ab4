/*
 * Coroutine body that reloads the booth's categories while it saves the item if it is a favorite,
 * or deletes it if not.
 */
package app.booth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import entity.Category2
import kotlin.coroutines.Continuation

class BoothReloadJob(private val index: Int, private val item: Category2, private val booth: BoothPresenter, cont: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferred1 = scope.async { loadCategoriesCoroutine(booth) }
        val deferred2 = if (item.isFavorite) {
            scope.async { saveItemCoroutine(index, item, booth) }
        } else {
            scope.async { deleteItemCoroutine(item, booth) }
        }

        // Both awaits come before the posts, so subscribers see the state after both tasks end.
        deferred1.await()
        deferred2.await()

        EventBus.getDefault().post(booth.itemCategories)
        EventBus.getDefault().post("reload_home_favorite")
    }
}
