/*
 * Reloads favorites and categories in parallel. Once both report true, it pushes the response list
 * through a chain of jk flow stages built from FavoriteItemFilter, FavoriteItemSaver and
 * FavoriteSaveCounter, ending with FavoriteSyncFinisher, and collects the result with a discarding
 * collector.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

class ResultLoadCoroutine(val viewModel: SplashPresenter, val response: Response<*>) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Both database jobs start together; the first one must succeed before the second is awaited
        val loadJob = scope.async { PageLoadCoroutine(viewModel).invokeSuspend() }
        val checkJob = scope.async { FavoriteCheckCoroutine(viewModel).invokeSuspend() }
        if (!loadJob.await()) {
            return
        }
        // body() is non-null here because ResultCallback launches this only after checking it.
        if (checkJob.await()) {
            val list = response.body()!! as List<*>
            // The same counter is passed to both the saver stage and the counting stage.
            val counter = kotlin.jvm.internal.Ref.IntRef()
            val itemFlow = jk.IterableFlow(list, 0)
            val firstPass = jk.StepFlow(itemFlow, FavoriteItemFilter(null), 1)
            val saver = FavoriteItemSaver(viewModel, counter, null)
            val concurrency = jk.FlowConcurrency.DEFAULT
            val savedFlow = jk.StepFlow(firstPass, saver, 2)
            val mergedFlow = jk.CancellableFlow(savedFlow)
            val countedFlow = jk.StepFlow(mergedFlow, FavoriteSaveCounter(counter, null), 3)
            jk.CompletionFlow(countedFlow, FavoriteSyncFinisher(viewModel, null))
                .collectWith(jk.DiscardingCollector(viewModel, 1))
        }
    }
}
