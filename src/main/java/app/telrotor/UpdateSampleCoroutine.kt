/*
 * Hands listSample to the sample adapter; does nothing when that adapter is gone.
 */
package app.telrotor

class UpdateSampleCoroutine(
    private val viewModel: GalleryPresenter
) {

    suspend fun run() {
        (viewModel.adapterSample.get() as GalleryAdapter?)?.apply {
            setItems(viewModel.listSample)
        }
    }
}
