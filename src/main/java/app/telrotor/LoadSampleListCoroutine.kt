/*
 * Builds the sample list from files in the "sample_gallery" asset folder, stores it on the
 * presenter, then hands it to the sample adapter on the main thread.
 */
package app.telrotor

import android.content.Context
import app.gallery.SampleGalleryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSampleListCoroutine(
    private val viewModel: GalleryPresenter
) {

    suspend fun run() {
        viewModel.listSample.clear()

        val context: Context = viewModel.activity
        val list: ArrayList<SampleGalleryModel> = ArrayList()
        // assets.list can return null; the presenter then gets an empty list.
        val names = context.assets.list("sample_gallery")
        if (names != null) {
            try {
                names.forEach { name ->
                    list.add(SampleGalleryModel("sample_gallery/$name"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The presenter now holds a new list, not the one cleared above.
        viewModel.listSample = list

        // The adapter is updated on Main because setItems changes the view's data.
        withContext(Dispatchers.Main) {
            UpdateSampleCoroutine(viewModel).run()
        }
    }
}
