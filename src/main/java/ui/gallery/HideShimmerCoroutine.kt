/*
 * Passes listItem to the adapter, then sets isShimmer true 500 ms later.
 */
package ui.gallery

import kotlinx.coroutines.delay

suspend fun hideShimmer(presenter:GalleryPresenter) {
    val adapter = presenter.mAdapter
    adapter.get()?.setItems(presenter.listItem)
    delay(500)
    presenter.isShimmer.set(true)
}
