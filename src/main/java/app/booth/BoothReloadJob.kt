package app.booth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ll.e_2
import model.ItemModel

class BoothReloadJob(private val columns: Int, private val mode: ItemModel, private val booth: BoothPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferred1 = scope.async(block = LoadCategoriesCoroutine(booth))
        val deferred2 = if (mode.isSaved) {
            scope.async(block = SaveItemCoroutine(columns, mode, booth))
        } else {
            scope.async(block = DeleteItemCoroutine(booth, mode))
        }

        // Both jobs start before either is awaited, so they run concurrently; the two calls below
        // run only after both complete.
        deferred1.await()
        deferred2.await()

        e_2.b().e(booth.itemCategories)
        e_2.b().e("reload_home_favorite")
    }
}
