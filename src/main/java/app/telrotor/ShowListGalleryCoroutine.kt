/*
 * Puts the shown gallery list into its adapter, then hides the shimmer and loading view. If the
 * adapter is gone, loading still hides.
 */
package app.telrotor

import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity

class ShowListGalleryCoroutine(
    private val viewModel: GalleryPresenter
) {

    suspend fun run() {
        (viewModel.adapterGallery.get() as GalleryAdapter?)?.apply {
            setItems(viewModel.showListGallery)
        }

        viewModel.isHideShimmer.set(true)
        (viewModel.view as GalleryActivity).hideLoading()
    }
}
