/*
 * Binds a gallery screen to a GalleryPresenter. The constructor maps fourteen view slots from the
 * inflated layout, checks the included native ad views and calls invalidateAll, so the first
 * executeBindings pass runs every block. Changes arrive in two ways: setVariable replaces the
 * presenter and sets bit 0x10, and the four observable fields registered in executeBindings report
 * back through onFieldChange as bits 0x1 to 0x8. executeBindings takes and clears those bits under
 * the lock, re-reads only the fields whose bits are set, and pushes the count text, both adapters
 * and the shimmer state to the views before running the included loading binding. onClick sends
 * the back button either to an interstitial ad or straight to finish().
 */
package app.binding

import onboarding.AdDismissCallback
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickHandler
import callback.ClickListener
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import com.ar.privivik.anime.drawsketch.picture.paper.widget.ConditionalNonScrollRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import app.telrotor.GalleryAdapter
import app.telrotor.GalleryPresenter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util.AdConfig
import androidx.databinding.adapters.TextViewBindingAdapter
import app.view.ViewHelpers

class GalleryBinding private constructor(view: View, bindings: Array<Any?>) :
    RefreshListBindingBase(
        null,
        view,
        bindings[6] as FrameLayout,
        bindings[1] as AppCompatImageView,
        bindings[5] as ConditionalNonScrollRecyclerView,
        bindings[3] as RecyclerView,
        bindings[10] as NestedScrollView,
        bindings[9] as SwipeRefreshLayout
    ),
    ClickHandler {
    /**
     * Pending-work bits: 0x1 count, 0x2 gallery adapter, 0x4 shimmer flag, 0x8 sample adapter,
     * 0x10 presenter replaced, 0x20 full refresh. The field starts at all ones, but init
     * overwrites it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Binding of the item_loading_recycler include, held in slot 8. executeBindings,
     * hasPendingBindings and invalidateAll all forward to it and dereference it with !!.
     */
    @JvmField
    val loadingBinding: CheckableBindingBase?
    @JvmField
    val countText: TextView
    /**
     * Routes back-button clicks to onClick, which does not look at the source id.
     */
    @JvmField
    val clickListener: ClickListener

    /**
     * mapBindings walks the inflated tree into 14 slots. It uses sIncludes for the included layout
     * and sViewsWithIds for the views located by resource id instead of by binding tag.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewsWithIds))

    init {
        bindings[13] as RelativeLayout
        bindings[12] as TextView
        bindings[11] as TextView
        // Clears the binding tag that mapBindings used to locate the view, as is done for each
        // bound view below.
        container.setTag(null)
        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[2] as ConstraintLayout).setTag(null)
        // Registers the include as a child binding of this one.
        loadingBinding = bindings[8] as CheckableBindingBase?
        setContainedBinding(loadingBinding)
        countText = bindings[4] as TextView
        countText.setTag(null)
        // The included native ad layout must contain all of its ad views
        val nativeAdRoot = bindings[7]
        // Slot 7 is null when the layout has no native ad include, and then the whole check is
        // skipped.
        if (nativeAdRoot != null) {
            run bindNativeAd@{
                val adView = nativeAdRoot as View
                // missingId is moved forward before each lookup, so when a lookup fails it still
                // holds the ID that failed. For example, an icon that is present with a body that
                // is absent leaves it at R.id.ad_body.
                var missingId = R.id.ad_app_icon
                if (ViewHelpers.findChildViewById(R.id.ad_app_icon, adView) as ImageView? != null) {
                    missingId = R.id.ad_body
                    if (ViewHelpers.findChildViewById(R.id.ad_body, adView) as TextView? != null) {
                        missingId = R.id.ad_call_to_action
                        if (ViewHelpers.findChildViewById(R.id.ad_call_to_action, adView) as AppCompatButton? != null) {
                            missingId = R.id.ad_headline
                            if (ViewHelpers.findChildViewById(R.id.ad_headline, adView) as TextView? != null) {
                                missingId = R.id.ad_unit_content
                                if (ViewHelpers.findChildViewById(R.id.ad_unit_content, adView) as RelativeLayout? != null) {
                                    // All five ad views exist at this point. The ad root must also
                                    // be a ShimmerFrameLayout, or this cast throws
                                    // ClassCastException.
                                    adView as ShimmerFrameLayout
                                    return@bindNativeAd
                                }
                            }
                        }
                    }
                }
                // Reached only when a child is absent. The message carries the full resource name
                // of the first missing view, checked in the order icon, body, call to action,
                // headline, content.
                val resourceName = adView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        listView.setTag(null)
        recyclerView.setTag(null)
        // Stores this binding on the root view so it can be retrieved from the view later.
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickListener(1, 0, this)
        // Sets only the full-refresh bit, which every mask in executeBindings includes.
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        // With no presenter set, the click does nothing, not even finish().
        val galleryViewModel = viewModel
        if (galleryViewModel != null) {
            val activity = galleryViewModel.view as GalleryActivity
            // The ad path needs all of these: a network connection, consent to request ads, a
            // non-null interBackAd, interBack switched on and canShowAds returning true. If any
            // one fails, control falls through to finish(). On the ad path the activity is not
            // finished here; it is handed to AdDismissCallback with code 3.
            if (activity.isNetworkConnected() && ConsentManager.getInstance(activity).canRequestAds()) {
                val preferences = AdConfig.modeHandler
                if (AdConfig.interBackAd != null && AdConfig.interBack && preferences.canShowAds()) {
                    AdManager.getInstance().showInterstitial(activity, AdConfig.interBackAd, AdDismissCallback(activity, 3))
                    return
                }
            }
            activity.finish()
        }
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a field change that arrives while the
        // views are updating sets a fresh bit for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val galleryViewModel = viewModel
        var sampleAdapter: GalleryAdapter? = null
        var count: String? = null
        val galleryAdapter: GalleryAdapter?
        val hideShimmer: Boolean
        val listVisibility: Int
        // 0x3f covers all six input bits; when none is set, no presenter field is read.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                // Each mask pairs one field bit with 0x10 and 0x20, so a new presenter or a full
                // refresh re-reads every field. For example, a replaced presenter gives 0x10,
                // which passes 0x31, 0x32, 0x34 and 0x38.
                val countAllGallery = galleryViewModel?.countAllGallery
                // Registering slot 0 makes a change to this field reach onFieldChange with localFieldId 0,
                // which sets bit 0x1.
                updateRegistration(0, countAllGallery)
                count = countAllGallery?.get()
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val adapterGallery = galleryViewModel?.adapterGallery
                // updateRegistration also drops the listener on the previous observable in slot 1
                // when the presenter has changed.
                updateRegistration(1, adapterGallery)
                galleryAdapter = adapterGallery?.get()
            } else {
                galleryAdapter = null
            }
            val shimmerFlags = dirtyFlags and 0x34L
            if (shimmerFlags != 0L) {
                val isHideShimmer = galleryViewModel?.isHideShimmer
                updateRegistration(2, isHideShimmer)
                // A null presenter or a null field counts as false.
                hideShimmer = isHideShimmer?.get() ?: false
                if (shimmerFlags != 0L) {
                    // Bit 0x80 marks the branch where the shimmer is hidden and 0x40 the other
                    // one; the blocks below test only the low six bits.
                    dirtyFlags = dirtyFlags or (if (hideShimmer) 128L else 64L)
                }
                // The list appears only once the shimmer is hidden: true gives VISIBLE, while
                // false or null gives GONE.
                listVisibility = if (hideShimmer) View.VISIBLE else View.GONE
            } else {
                hideShimmer = false
                // These defaults are never applied, because the shimmer views are touched only
                // when 0x34 is set.
                listVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val adapterSample = galleryViewModel?.adapterSample
                updateRegistration(3, adapterSample)
                if (adapterSample != null) {
                    sampleAdapter = adapterSample.get()
                }
            }
        } else {
            galleryAdapter = null
            listVisibility = View.VISIBLE
            hideShimmer = false
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // Attached only on a full refresh, since the listener itself never changes.
            backButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // The include's checked state follows the same flag that reveals the list.
            loadingBinding!!.setChecked(hideShimmer)
            listView.setVisibility(listVisibility)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(countText, count)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            listView.setAdapter(galleryAdapter)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            recyclerView.setAdapter(sampleAdapter)
        }
        // Runs the include's own pending bindings after this binding's updates.
        executeBindingsOn(loadingBinding!!)
    }

    /**
     * Pending when this binding has dirty bits or the loading include has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Invalidates the include as well, then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x20 }
        loadingBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateRegistration and maps to bit 1 shl id.
     * fieldId 0 means the whole observable changed. Returning true lets the base class schedule a
     * rebind; other field ids and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variable id 5, the presenter, is accepted. A value of another type throws
     * ClassCastException, and any other id returns false without changing anything.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (5 == variableId) {
            viewModel = variable as GalleryPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(5)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * The ConstraintLayout in slot 2 holds one include, item_loading_recycler, whose binding
         * fills slot 8.
         */
        private val sIncludes = IncludedLayouts(14)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                2, arrayOf("item_loading_recycler"),
                intArrayOf(8), intArrayOf(R.layout.item_loading_recycler)
            )
            // Views in slots 9 to 13 are located by resource id.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.swGallery, 9)
            sViewsWithIds.put(R.id.scGallery, 10)
            sViewsWithIds.put(R.id.titleGallerySample, 11)
            sViewsWithIds.put(R.id.titleGallery, 12)
            sViewsWithIds.put(R.id.rl_native, 13)
        }
    }

}
