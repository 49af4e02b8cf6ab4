/*
 * Suspend function objects for the sync steps. They share one SplashPresenter and one Ref.IntRef
 * counter. The saver reads the counter that the counting step advances, so both must receive the
 * same IntRef. Each item's index therefore depends on how many categories passed before it.
 */
package app.splash

import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import entity.ItemCategories
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// The steps of the splash sync's flow (ResultLoadCoroutine): each catalogue entry of the answer is
// kept if it is an Item, built into its category (favourites found again are noted on the way),
// counted, and once all are through the database is rewritten.

/** Keeps the entries of the answer that are catalogue items. */
class FavoriteItemFilter(cont: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(entry: Any?): Boolean = entry is Item
}

/**
 * Builds an item's category, whose index is the number of categories counted before it, and keeps
 * it in the presenter's pendingItems (the catalogue SyncDataCoroutine writes).
 */
class FavoriteItemSaver(
    private val presenter: SplashPresenter,
    private val counter: Ref.IntRef,
    cont: Continuation<*>?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, item: Any?) {
        val keep = FlowCollector<ItemCategories> { category ->
            presenter.pendingItems.add(category)
            // Each built category is both kept in pendingItems and passed downstream, so the later
            // steps see exactly what will be written.
            collector.emit(category)
        }
        BuildCategoriesCoroutine(item as Item, presenter, counter.element).run(keep)
    }
}

/** Counts the built categories. */
class FavoriteSaveCounter(private val counter: Ref.IntRef, cont: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(category: Any?) {
        // The count goes up once for each category that reaches this step. For example, if the
        // first item yields two categories, the next item is built with index 2.
        counter.element++
    }
}

/** Once every category is built, and only then, writes the catalogue and the favourites. */
class FavoriteSyncFinisher(private val presenter: SplashPresenter, cont: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        // When a non-null cause arrives, this step writes nothing.
        if (cause == null) SyncDataCoroutine(presenter).run()
    }
}
