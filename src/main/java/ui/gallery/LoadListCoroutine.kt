package ui.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadList(presenter: GalleryPresenter) {
    val list = presenter.appDataManager.getCategories()
    // Replaces the list the adapter was built with.
    presenter.listItem =
        ArrayList(list)
    // On an empty result the adapter is untouched and isShimmer stays false.
    if (!presenter.listItem.isEmpty()) {
        // Adapter and shimmer state are updated on the main thread
        withContext(Dispatchers.Main) {
            hideShimmer(presenter)
        }
    }
}
