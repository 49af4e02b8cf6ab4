/*
 * Presenter for the image-selection screen. It holds a sample list and a device-image list, and
 * each list is backed by a GalleryAdapter wrapped in an ObservableField for binding. onInit
 * creates every lateinit field, so none of them may be read before it runs. It then starts both
 * loaders on Dispatchers.IO and attaches a GalleryItemCallback to each adapter. refreshGallery
 * empties the shown device list, sets isHideShimmer back to false and runs the gallery loader
 * again.
 */
package app.telrotor

import android.os.Bundle
import app.gallery.GalleryModel
import app.gallery.SampleGalleryModel
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Locale

class GalleryPresenter(
    mContext: AppCompatActivity,
    mView: GalleryView,
) : BasePresenter<GalleryView>(mContext, mView) {

    lateinit var listSample: MutableList<SampleGalleryModel>

    lateinit var adapterSample: ObservableField<GalleryAdapter>

    lateinit var showListGallery: ArrayList<GalleryModel>

    lateinit var adapterGallery: ObservableField<GalleryAdapter>
    lateinit var listSelected: MutableList<GalleryModel>

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
    lateinit var countAllGallery: ObservableField<String>
    lateinit var isHideShimmer: ObservableBoolean

    /** Every device image found; the list shows the first 50 of them. */
    var listGallery: List<GalleryModel> = emptyList()

    override fun onInit() {
        listSample = ArrayList()
        showListGallery = ArrayList()
        listSelected = ArrayList()
        countAllGallery = ObservableField("(0)")
        isHideShimmer = ObservableBoolean(false)
        adapterSample = ObservableField(
            GalleryAdapter(activity, listSample, R.layout.item_sample_gallery),
        )
        adapterGallery = ObservableField(
            GalleryAdapter(activity, showListGallery, R.layout.item_select_gallery),
        )
        val screenWidth = activity.resources.displayMetrics.widthPixels
        // The screen width, less one _12sdp dimension, is split three ways. For example, a 1080 px
        // screen with a 36 px dimension gives (1080 - 36) / 3 = 348 px, and this value becomes
        // both adapters' item height.
        val widthItem =
            (screenWidth - activity.resources.getDimensionPixelSize(R.dimen._12sdp)) / 3
        val sampleAdapter = adapterSample.get()
        sampleAdapter?.itemHeight = widthItem
        val galleryAdapter = adapterGallery.get()
        galleryAdapter?.itemHeight = widthItem
        // Each loader runs in its own IO coroutine, so samples and device images load
        // independently and in no fixed order.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { LoadSampleListCoroutine(this@GalleryPresenter).run() }
        CoroutineScope(Dispatchers.IO).launch { LoadGalleryCoroutine(this@GalleryPresenter).run() }
        // Kind 0 reads items as SampleGalleryModel and kind 1 reads them as GalleryModel, which
        // matches the list each adapter was built with.
        val sampleCallback = GalleryItemCallback(this, 0)
        sampleAdapter?.callback = sampleCallback
        val galleryCallback = GalleryItemCallback(this, 1)
        galleryAdapter?.callback = galleryCallback
    }

    fun logSelectEvent() {
        val bundle = Bundle().apply {
            // content_type holds the lowercase form of the id that item_id sends.
            this.putString("content_type", "AI_TO_SKETCH".lowercase(Locale.ROOT))
            this.putString("item_id", "AI_TO_SKETCH")
        }
        analytics.a(bundle, FirebaseAnalytics.Event.SELECT_CONTENT)
    }

    fun refreshGallery() {
        (view as GalleryActivity).onReloadGallery()
        // showListGallery is the list the gallery adapter was built with. Clearing it and handing
        // it back to setItems empties the visible grid before LoadGalleryCoroutine runs again.
        showListGallery.clear()
        isHideShimmer.set(false)
        val galleryAdapter = adapterGallery.get()
        galleryAdapter?.setItems(showListGallery)
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { LoadGalleryCoroutine(this@GalleryPresenter).run() }
    }
}
