package app.telrotor

import app.gallery.loadGalleryImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGalleryCoroutine(
    private val viewModel: GalleryPresenter
) {

    suspend fun run() {
        // Loading runs on IO so the caller's thread isn't blocked.
        viewModel.listGallery = withContext(Dispatchers.IO) {
            loadGalleryImages()
        }

        (viewModel.adapterGallery.get() as GalleryAdapter?)?.apply {
            allData = viewModel.listGallery
        }

        // At most the first 50 are shown, so 120 loaded gives 50 and 30 gives 30. The count label
        // still shows the full total. The shown list is the adapter's, so it changes on Main.
        withContext(Dispatchers.Main) {
            viewModel.showListGallery.addAll(viewModel.listGallery.subList(
                0,
                if (viewModel.listGallery.size >= 50) 50 else viewModel.listGallery.size
            ))
        }
        viewModel.countAllGallery.set("(${viewModel.listGallery.size})")

        withContext(Dispatchers.Main) {
            ShowListGalleryCoroutine(viewModel).run()
        }
    }
}
