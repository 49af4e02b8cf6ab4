/*
 * onInit sets up an empty list, an isShimmer flag set to false and an adapter with an
 * ItemActionHandler callback. It then starts loadList on Dispatchers.IO to fetch categories. If
 * any exist, hideShimmer passes them to the adapter on the main thread and sets isShimmer. The
 * lateinit fields are shared with those two top-level functions.
 */
package ui.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BasePresenter
import app.base.ItemAdapter
import app.booth.ItemActionHandler
import app.data.AppDataRepository
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lateinit fields are assigned only in onInit, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class GalleryPresenter(mActivity: AppCompatActivity,mView: GalleryView): BasePresenter<GalleryView>(mActivity,mView) {
    lateinit var appDataManager : AppDataRepository
    lateinit var mAdapter: ObservableField<ItemAdapter<Any>>
    lateinit var listItem: MutableList<Any>
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
    lateinit var isShimmer: ObservableBoolean

    override fun onInit() {
        appDataManager = appComponent().repository()
        // loadList later replaces this list with a new ArrayList, so the adapter sees fetched
        // items only through setItems.
        listItem = mutableListOf()
        isShimmer = ObservableBoolean(false)
        mAdapter =  ObservableField(
            ItemAdapter(
                activity,
                listItem,
                R.layout.item_gallery,
                2
            )
        )
        mAdapter.get()?.callback = (
            ItemActionHandler(this, 4)
        )
        // Saved items are loaded off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            loadList(this@GalleryPresenter)
        }
    }
}
