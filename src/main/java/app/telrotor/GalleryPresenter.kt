package app.telrotor

import android.os.Bundle
import app.gallery.GalleryModel
import app.gallery.SampleGalleryModel
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import com.google.firebase.analytics.FirebaseAnalytics
import g.BaseActivityContext
import g.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Locale

class GalleryPresenter(
    mContext: BaseActivityContext,
    mView: GalleryView,
) : BasePresenter<GalleryView>(mContext, mView) {

    lateinit var listSample: MutableList<SampleGalleryModel>

    lateinit var adapterSample: ObservableField<GalleryAdapter>

    lateinit var showListGallery: ArrayList<GalleryModel>

    lateinit var adapterGallery: ObservableField<GalleryAdapter>
    lateinit var listSelected: MutableList<GalleryModel>

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
    lateinit var selectedCountLabel: ObservableField<String>
    lateinit var isHideShimmer: ObservableBoolean

    /** Every device image found; the list shows the first 50 of them. */
    var listGallery: List<GalleryModel> = emptyList()

    /** The count label and the view under the names the binding and loaders read. */
    val countAllGallery: ObservableField<String> get() = selectedCountLabel
    val navigator: GalleryView get() = view

    fun getContext(): BaseActivityContext = mActivity

    /**
     * The lists must exist before the adapters, because each adapter is handed that list instance
     * and the loaders fill it later.
     */
    override fun initAdapters() {
        listSample = ArrayList()
        showListGallery = ArrayList()
        listSelected = ArrayList()
        selectedCountLabel = ObservableField("(0)")
        isHideShimmer = ObservableBoolean(false)
        adapterSample = ObservableField(
            GalleryAdapter(getContext(), listSample, R.layout.item_sample_gallery),
        )
        adapterGallery = ObservableField(
            GalleryAdapter(getContext(), showListGallery, R.layout.item_select_gallery),
        )
        // Three columns share the screen width minus _12sdp of spacing, e.g. 1080 px wide with 36
        // px spacing gives (1080 - 36) / 3 = 348 px per item.
        val screenWidth = getContext().resources.displayMetrics.widthPixels
        val widthItem =
            (screenWidth - getContext().resources.getDimensionPixelSize(R.dimen._12sdp)) / 3
        val adapterSample2 = adapterSample.get()
        adapterSample2?.itemWidth = widthItem
        val adapterGallery2 = adapterGallery.get()
        adapterGallery2?.itemWidth = widthItem
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { LoadSampleListCoroutine(this@GalleryPresenter).run() }
        CoroutineScope(Dispatchers.IO).launch { LoadGalleryCoroutine(this@GalleryPresenter).run() }
        val adapterSample3 = adapterSample.get()
        // kind 0 marks the sample adapter's callback; 1 marks the gallery adapter's.
        val galleryItemCallback = GalleryItemCallback(this, 0)
        adapterSample3?.callBack = galleryItemCallback
        val adapterGallery3 = adapterGallery.get()
        val galleryItemCallback2 = GalleryItemCallback(this, 1)
        adapterGallery3?.callBack = galleryItemCallback2
    }

    fun logSelectEvent() {
        val bundle = Bundle().apply {
            // Locale.ROOT keeps the lowercase result the same on every device locale.
            this.putString("content_type", "AI_TO_SKETCH".lowercase(Locale.ROOT))
            this.putString("item_id", "AI_TO_SKETCH")
        }
        analytics.a(bundle, FirebaseAnalytics.Event.SELECT_CONTENT)
    }

    fun refreshGallery() {
        (view as GalleryActivity).onReloadGallery()
        // The list is emptied and the shimmer shown again before reloading, so old items are not
        // displayed while the new list loads.
        showListGallery.clear()
        isHideShimmer.set(false)
        val adapterGallery2 = adapterGallery.get()
        adapterGallery2?.setItems(showListGallery)
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { LoadGalleryCoroutine(this@GalleryPresenter).run() }
    }
}
