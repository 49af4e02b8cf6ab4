/*
 * Drives a list screen from a FavoritePresenter through three observable fields: a no-data flag,
 * an adapter and a shimmer flag. They are registered in executeBindings and report back through
 * onFieldChange as bits 0x1, 0x2 and 0x4. Replacing the presenter sets 0x8, invalidateAll sets
 * 0x10, and either bit makes executeBindings re-read every field. Each pass updates the roots of
 * the loading and no-data includes and the recycler, then runs both included bindings.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.base.ItemAdapter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import favorite.FavoritePresenter

/**
 * Binds FavoritePresenter into a four-slot frame. It has a recycler in slot 1, the loading include in
 * slot 2 and the no-data include in slot 3. Every view is found by tag.
 */
class LoadingStateBinding private constructor(view: View, bindings: Array<Any?>) :
    SimpleBindingBase(view, null) {
    /**
     * Pending-work bits: 0x1 no-data flag, 0x2 adapter, 0x4 shimmer flag, 0x8 presenter replaced,
     * 0x10 full refresh.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val frameRoot: FrameLayout
    @JvmField
    val loadingBinding: CheckableBindingBase?
    @JvmField
    val noDataBinding: FrameContainerBinding?
    @JvmField
    val recyclerView: RecyclerView

    /**
     * Maps four slots using the includes in sIncludes; no views are located by id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, null))

    init {
        frameRoot = bindings[0] as FrameLayout
        frameRoot.setTag(null)
        loadingBinding = bindings[2] as CheckableBindingBase?
        setContainedBinding(loadingBinding)
        noDataBinding = bindings[3] as FrameContainerBinding?
        setContainedBinding(noDataBinding)
        recyclerView = bindings[1] as RecyclerView
        recyclerView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so bits set by a field change during this
        // pass survive for the next one.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val listViewModel = viewModel
        var adapter: ItemAdapter<*>? = null
        var loadingVisibility = View.VISIBLE
        val isShimmer: Boolean
        val noDataVisibility: Int
        val recyclerVisibility: Int
        // 0x1f covers all five input bits.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val noDataFlags = dirtyFlags and 0x19L
            if (noDataFlags != 0L) {
                val showViewNoData = listViewModel?.showViewNoData
                updateRegistration(0, showViewNoData)
                // A null presenter or a null field reads as false, which hides the no-data view.
                val showNoData = showViewNoData?.get() ?: false
                if (noDataFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showNoData) 64L else 32L)
                }
                noDataVisibility = if (showNoData) View.VISIBLE else View.GONE
            } else {
                noDataVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val mAdapter = listViewModel?.mAdapter
                updateRegistration(1, mAdapter)
                adapter = mAdapter?.get()
            }
            // 0x1c is the shimmer bit plus the presenter and full-refresh bits.
            val shimmerFlags = dirtyFlags and 0x1cL
            if (shimmerFlags != 0L) {
                val isShimmerField = listViewModel?.isShimmer
                updateRegistration(2, isShimmerField)
                isShimmer = isShimmerField?.get() ?: false
                if (shimmerFlags != 0L) {
                    dirtyFlags = if (isShimmer) {
                        dirtyFlags or 0x100L or 0x400L
                    } else {
                        dirtyFlags or 0x80L or 0x200L
                    }
                }
                // The two views swap places: true hides the loading include and shows the
                // recycler, while false shows the loading include and hides the recycler.
                loadingVisibility = if (isShimmer) View.GONE else View.VISIBLE
                recyclerVisibility = if (isShimmer) View.VISIBLE else View.GONE
            } else {
                isShimmer = false
                // Not applied, because the recycler's visibility changes only under 0x1c.
                recyclerVisibility = View.VISIBLE
            }
        } else {
            isShimmer = false
            recyclerVisibility = View.VISIBLE
            noDataVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // Visibility is set on the include's root, so the whole loading layout is shown or
            // hidden; its checked state gets the same flag.
            loadingBinding!!.root.setVisibility(loadingVisibility)
            loadingBinding!!.setChecked(isShimmer)
            recyclerView.setVisibility(recyclerVisibility)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // For example, showViewNoData true gives VISIBLE, while a null presenter gives GONE.
            noDataBinding!!.root.setVisibility(noDataVisibility)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            recyclerView.setAdapter(adapter)
        }
        // Both includes run their own pending bindings after this pass.
        executeBindingsOn(loadingBinding!!)
        executeBindingsOn(noDataBinding!!)
    }

    /**
     * Pending if this binding or either include still has work.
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
        if (noDataBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // 0x10 passes every mask in executeBindings, and both includes are invalidated as well.
        synchronized(this) { mDirtyFlags = 0x10 }
        loadingBinding!!.invalidateAll()
        noDataBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Slot n sets bit 1 shl n when the whole observable changes (fieldId 0). Returning true makes
     * the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as ObservableBoolean?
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
        }
        return false
    }

    /**
     * Only id 5 is accepted, and its value must be a FavoritePresenter or null, or the cast
     * throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (5 == variableId) {
            viewModel = variable as FavoritePresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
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
         * The root frame in slot 0 holds both includes: the loading layout goes to slot 2 and the
         * no-data layout to slot 3.
         */
        private val sIncludes = IncludedLayouts(4)

        init {
            sIncludes.setIncludes(
                0, arrayOf("item_loading_recycler", "item_no_data"),
                intArrayOf(2, 3),
                intArrayOf(R.layout.item_loading_recycler, R.layout.item_no_data)
            )
        }
    }

}
