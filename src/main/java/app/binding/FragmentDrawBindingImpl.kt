/*
 * Binds the home draw layout to a HomePresenter: the presenter's adapter field feeds the recycler
 * view, and its isShimmer flag decides whether the recycler or an included loading view is
 * visible. Observed changes reach onFieldChange, which sets dirty bits. executeBindings copies and
 * clears those bits, then updates only the views whose masks match. Two ClickListener instances
 * send clicks on bottomContainer and tvAction back to onClick, which stores a mode in Prefs and
 * launches the market or gallery screen through the HomeFragment's activity. The included loading
 * binding is invalidated, flushed and polled along with this one.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.draw.home.HomeFragment
import app.draw.home.HomePresenter
import app.draw.home.ParentAdapter
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import com.ar.privivik.anime.drawsketch.picture.paper.widget.ConditionalNonScrollRecyclerView

/**
 * Binding for the home draw layout. Each slot index in bindings is fixed by the 13-slot array
 * built in the secondary constructor, so a cast here breaks if that layout order changes.
 */
class FragmentDrawBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : FragmentDrawBinding(
    null,
    root,
    bindings[3] as FrameLayout,
    bindings[1] as FrameLayout,
    bindings[0] as NestedScrollView,
    bindings[5] as ConditionalNonScrollRecyclerView,
    bindings[12] as RelativeLayout,
    bindings[6]?.let {
        /**
         * Slot 6 may be null, so the native ad loading binding is built only when that view
         * exists.
         */
        NativeAdLoadingBinding.bind(it as View)
    }
), ClickHandler {
    // Dirty bits: 0x1 adapter field changed, 0x2 isShimmer changed, 0x4 presenter replaced, 0x8
    // full rebind. Starts at -1, with every bit set, until init calls invalidateAll.
    var mDirtyFlags: Long = -1
    // Nullable, yet executeBindings, hasPendingBindings and invalidateAll dereference it with !!,
    // so the layout must supply the include at slot 7 for those calls to succeed.
    val mItemLoading: CheckableBindingBase?

    val tvAction: AppCompatTextView

    // Each listener carries the id that onClick receives; neither is ever replaced after init.
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    // mapBindings fills a 13-slot array, using sIncludes for the include and sViewsWithIds for the
    // views that have ids only.
    constructor(
        root: View
    ) : this(root, ViewDataBinding.mapBindings(
        null, root, 13, sIncludes,
        sViewsWithIds
    ))

    init {
        val _carDrawArt = bindings[9] as CardView
        val _glBtnDraw = bindings[8] as Guideline
        val _imgLanguage = bindings[10] as AppCompatImageView
        val _tvName = bindings[11] as AppCompatTextView
        topContainer.setTag(null)
        bottomContainer.setTag(null)
        tvAction = bindings[2] as AppCompatTextView
        tvAction.setTag(null)
        val _linearLayout = bindings[4] as LinearLayoutCompat
        _linearLayout.setTag(null)
        // The included loading layout at slot 7 gets this binding as its containing binding.
        mItemLoading = bindings[7] as CheckableBindingBase?
        if (mItemLoading != null) {
            setContainedBinding(mItemLoading)
        }
        scrollView.setTag(null)
        recyclerView.setTag(null)
        // Registering under R.id.dataBinding lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this)

        // Both listeners are created before invalidateAll, because the first pass, flagged 0x8,
        // attaches them.
        mCallback2 = ClickListener(2, 0, this)
        mCallback1 = ClickListener(1, 0, this)
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass wires the
        // listeners and reads all fields.
        invalidateAll()
    }

    // The ids are those given to the ClickListener instances in init: 1 is bottomContainer and 2
    // is tvAction. Nothing happens while viewModel is null. An owner that is not a HomeFragment
    // throws ClassCastException.
    override fun onClick(view: Int) {
        when (view) {
            1 -> {
                val presenter1 = viewModel
                if (presenter1 != null) {
                    val activity1 = (presenter1.view as HomeFragment).homeActivity
                    // Mode 0 is stored before the market screen is requested with
                    // KEY_CREATIVE_SKETCH; the gallery path below stores 4 under the same key.
                    Prefs.saveInt("TASK_SKETCH_OR_TRACE", 0)
                    activity1.showAdThenLaunch(
                        MarketActivity::class.java,
                        "KEY_CREATIVE_SKETCH"
                    )
                }

            }
            2 -> {
                val presenter2 = viewModel
                if (presenter2 != null) {
                    val activity2 = (presenter2.view as HomeFragment).homeActivity
                    // Prefs is cleared first, then 4 is stored under TASK_SKETCH_OR_TRACE, and
                    // only then is the gallery launched through showAdThenLaunch.
                    Prefs.getInstance()
                    Prefs.saveInt("TASK_SKETCH_OR_TRACE", 4)
                    activity2.showAdThenLaunch(
                        GalleryActivity::class.java,
                        "KEY_TRACE_IMAGE"
                    )
                }
            }
        }
    }

    override fun executeBindings() {
        var localMdirtyFlags: Long = 0
        // Flags are copied and reset under the lock. Changes reported while this runs set fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            localMdirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults stand when a block is skipped or the presenter is null: no adapter field,
        // no adapter and isShimmer false.
        var androidxDatabindingObservableFieldOfViewmodelAdapter: ObservableField<ParentAdapter>? =
            null
        var viewModelAdapterValue: ParentAdapter? = null
        var androidxDatabindingObservableFieldOfViewmodelIsShimmer: ObservableBoolean? = null
        var viewModelIsShimmerBoolean: Boolean = false
        var viewmodelIsShimmerInt8: Int = 0
        var viewmodelIsShimmerInt8Int4: Int = 0
        // viewModel is read once, so both blocks in this pass use the same presenter.
        val presenter = viewModel
        // 0xf is any dirty bit. 0xd means adapter, presenter or full rebind. 0xe means isShimmer,
        // presenter or full rebind.
        if ((localMdirtyFlags and 0xfL) != 0L) {
            if ((localMdirtyFlags and 0xdL) != 0L) {
                androidxDatabindingObservableFieldOfViewmodelAdapter =
                    if (presenter != null) presenter.mDrawAdapter else null
                // With no presenter the field is null and the adapter resolves to null.
                updateRegistration(0, androidxDatabindingObservableFieldOfViewmodelAdapter)
                // Example: only the adapter field changed, so the flags are 0x1. 0x1 and 0xd is
                // nonzero, so the adapter is re-read; 0x1 and 0xe is zero, so visibility is left
                // as it was.
                viewModelAdapterValue = androidxDatabindingObservableFieldOfViewmodelAdapter?.get()
            }
            if ((localMdirtyFlags and 0xeL) != 0L) {
                androidxDatabindingObservableFieldOfViewmodelIsShimmer =
                    if (presenter != null) presenter.isShimmer else null
                // updateRegistration on slot 1 stops listening to the previous presenter's
                // isShimmer and listens to the new one instead, which routes its changes to
                // onChangeViewmodelIsShimmer.
                updateRegistration(1, androidxDatabindingObservableFieldOfViewmodelIsShimmer)
                viewModelIsShimmerBoolean =
                    if (androidxDatabindingObservableFieldOfViewmodelIsShimmer != null) androidxDatabindingObservableFieldOfViewmodelIsShimmer.get() else false
                if ((localMdirtyFlags and 0xeL) != 0L) {
                    if (viewModelIsShimmerBoolean) {
                        // These bits only record which branch was taken; nothing below reads them.
                        localMdirtyFlags = localMdirtyFlags or 0x20L or 0x80L
                    } else {
                        localMdirtyFlags = localMdirtyFlags or 0x10L or 0x40L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The recycler and the loading view always
                // get opposite values, and a null field counts as false.
                viewmodelIsShimmerInt8 = if (viewModelIsShimmerBoolean) 0 else 8
                // Example: isShimmer true gives 0 to the recycler and 8 to the loading root, so
                // the list shows and the loading view is gone; false gives the reverse.
                viewmodelIsShimmerInt8Int4 =
                    if (viewModelIsShimmerBoolean) 8 else 0
            }
        }
        // Listeners are attached only on a full rebind, since the callbacks never change.
        if ((localMdirtyFlags and 0x8L) != 0L) {
            bottomContainer.setOnClickListener(mCallback1)
            tvAction.setOnClickListener(mCallback2)
        }
        if ((localMdirtyFlags and 0xeL) != 0L) {
            // The loading binding also gets the raw flag through setChecked.
            mItemLoading!!.root.visibility = viewmodelIsShimmerInt8Int4
            mItemLoading!!.setChecked(viewModelIsShimmerBoolean)
            recyclerView.visibility = viewmodelIsShimmerInt8
        }
        if ((localMdirtyFlags and 0xdL) != 0L) {
            // A null presenter or field sets the adapter to null, which leaves the recycler view
            // with no adapter.
            recyclerView.adapter = viewModelAdapterValue
        }
        // The included binding is flushed on every pass, whatever bits were dirty.
        executeBindingsOn(mItemLoading!!)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included loading binding also counts.
        if (mItemLoading!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any pending bits, but 0x8 alone still falls inside
            // both masks, so nothing is skipped.
            mDirtyFlags = 0x8L
        }
        // The included loading binding is invalidated too, so a full rebind also redoes its views.
        mItemLoading!!.invalidateAll()
        requestRebind()
    }

    /** Public, as HomeFragment sets this binding's fields itself and then asks for the rebind. */
    public override fun requestRebind() {
        super.requestRebind()
    }

    // localFieldId is the slot passed to updateRegistration, and fieldId 0 means the whole
    // observable changed. Other ids return false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Example: a new adapter set on the presenter's field arrives as slot 0 with fieldId 0
            // and marks 0x1.
            0 -> return onChangeViewmodelDrawAdapter(`object` as ObservableField<ParentAdapter>?, fieldId)
            1 -> return onChangeViewmodelIsShimmer(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewmodelDrawAdapter(ViewmodelDrawAdapter: ObservableField<ParentAdapter>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelIsShimmer(viewmodelIsShimmer: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // binding variable id of the presenter
            5 -> {
                // Marking 0x4 makes the next pass re-read both observables from the new presenter.
                this.viewModel = variable as HomePresenter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                // Observers of this binding are told that variable 5 changed, then a pass is
                // scheduled to apply the 0x4 bit.
                notifyPropertyChanged(5)
                requestRebind()
            }
            else -> {
                // Returning false tells the caller that this binding has no such variable.
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Layout inflated for the include at slot 7.
         */
        private val itemLoadingNativeLayoutId: Int = R.layout.item_loading_recycler
        private val sIncludes: IncludedLayouts?
        val sViewsWithIds: SparseIntArray?

        init {
            // Sized 13 to match the slot count given to mapBindings.
            sIncludes = IncludedLayouts(13)
            // Slot 4 hosts the include at slot 7, which is inflated from item_loading_recycler.
            sIncludes!!.setIncludes(4, arrayOf("item_loading_recycler"), intArrayOf(7), intArrayOf(itemLoadingNativeLayoutId))
            sViewsWithIds = SparseIntArray()
            // These views have ids but no bindings; each number is the view's slot in the bindings
            // array.
            sViewsWithIds!!.put(R.id.shNative, 6)
            sViewsWithIds!!.put(R.id.glBtnDraw, 8)
            sViewsWithIds!!.put(R.id.carDrawArt, 9)
            sViewsWithIds!!.put(R.id.imgLanguage, 10)
            sViewsWithIds!!.put(R.id.tvName, 11)
            sViewsWithIds!!.put(R.id.rlNative, 12)
        }
    }
}
