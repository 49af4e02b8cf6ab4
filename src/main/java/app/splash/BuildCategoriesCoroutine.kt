/*
 * Converts one Item into a single emitted ItemCategories whose Category2 children are the
 * image-bearing sub-categories. It records favorites by moving matching images from the
 * presenter's imageSet into its selectedItems, each tagged with index and the child's position.
 */
package app.splash

import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import entity.Category2
import entity.FavoriteEntity
import entity.ItemCategories
import kotlinx.coroutines.flow.FlowCollector

class BuildCategoriesCoroutine(
    private val item: Item,
    private val presenter: SplashPresenter,
    private val index: Int
) {
    suspend fun run(collector: FlowCollector<ItemCategories>) {
        val type = item.name
        val typeHindi = item.nameHi
        val typeSpan = item.nameEs
        val typePort = item.namePt
        val typeFren = item.nameFr
        val image = item.image
        val categories = ArrayList<Category2>()
        // The list is filled after this call, so ItemCategories must hold this same list for the
        // children to appear in the emitted value.
        val category = ItemCategories(null, type, typeHindi, typeSpan, typePort, typeFren, image, categories)
        if (item.categories.isNotEmpty()) {
            // only categories with an image are counted
            var indexSub = 0
            item.categories.forEach { child ->
                if (child.image.isNotEmpty()) {
                    // With imageSet {"a"} and child images "a", "", "a", the first child gets
                    // indexSub 0 and becomes a favorite, and its removal leaves the third child,
                    // indexSub 1, unmarked.
                    val isFavorite = presenter.imageSet.contains(child.image)
                    if (isFavorite) {
                        presenter.imageSet.remove(child.image)
                        val favorite = FavoriteEntity(index, indexSub, child.image)
                        presenter.selectedItems.add(favorite)
                    }
                    categories.add(Category2(child.isPremium, indexSub, child.image, isFavorite))
                    indexSub++
                }
            }
        }
        collector.emit(category)
    }
}
