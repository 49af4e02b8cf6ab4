package app.booth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import entity.Category2 as ItemModel
import kotlin.coroutines.Continuation

class BoothReloadJob(private val columns: Int, private val mode: ItemModel, private val booth: BoothPresenter, cont: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferred1 = scope.async { loadCategoriesCoroutine(booth) }
        val deferred2 = if (mode.isFavorite) {
            scope.async { saveItemCoroutine(columns, mode, booth) }
        } else {
            scope.async { deleteItemCoroutine(mode, booth) }
        }

        // Both jobs start before either is awaited, so they run concurrently; the two calls below
        // run only after both complete.
        deferred1.await()
        deferred2.await()

        EventBus.getDefault().post(booth.itemCategories)
        EventBus.getDefault().post("reload_home_favorite")
    }
}
