/*
 * Binds a RecyclerView and an included loading layout to a GalleryPresenter passed as variable 5.
 * executeBindings registers the presenter's adapter and shimmer observables in slots 0 and 1 and
 * puts the adapter on the list. It drives the include's checked state and the list's visibility
 * from the shimmer flag, then runs the include's pending bindings. The include is invalidated and
 * checked for pending work together with this binding.
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemAdapter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import ui.gallery.GalleryPresenter
import androidx.databinding.ViewDataBinding.IncludedLayouts

class LoadingRecyclerBinding private constructor(view: View, bindings: Array<Any?>) : HeaderBinding(view, null) {

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, sIncludes, null))

  companion object {
    // The root, slot 0, includes item_loading_recycler, and that layout's binding is placed in
    // slot 2 of the mapped array.
    private val sIncludes = IncludedLayouts(3)

    init {
      val array = arrayOf("item_loading_recycler")
      sIncludes.setIncludes(0, array, intArrayOf(2), intArrayOf(R.layout.item_loading_recycler))
    }
  }

  /**
   * Bits: 1 adapter changed, 2 shimmer changed, 4 presenter set, 8 full pass. Mask 13 is 8+4+1 and
   * mask 14 is 8+4+2.
   */
  var dirtyFlags = -1L
  val loadingInclude: CheckableBindingBase
  val recyclerView: RecyclerView

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true
      }
    }
    // Pending work in the include alone also reports true, so a pass still runs and reaches
    // executeBindingsOn.
    if (loadingInclude.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun executeBindings() {
    var flags: Long
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val headerviewmodel: GalleryPresenter? = this.handler
    var itemAdapter: ItemAdapter<Any>? = null
    var shimmer = false
    var visibility = 0
    val bits = flags and 15
    if (bits != 0L) {
      if (flags and 13 != 0L) {
        var adapter: ObservableField<ItemAdapter<Any>>? = null
        if (headerviewmodel != null) {
          adapter = headerviewmodel.mAdapter
        }
        updateRegistration(0, adapter)
        if (adapter != null) {
          itemAdapter = adapter.get()
        }
      }
      if (flags and 14 != 0L) {
        var isShimmer: ObservableBoolean? = null
        if (headerviewmodel != null) {
          isShimmer = headerviewmodel.isShimmer
        }
        updateRegistration(1, isShimmer)
        shimmer = isShimmer?.get() ?: false
        flags = flags or (if (shimmer) 32L else 16L)
        // VISIBLE is 0 and GONE is 8. Shimmer true checks the include and shows the list; false
        // unchecks it and hides the list. A null presenter counts as false.
        visibility = if (shimmer) 0 else 8
      }
    }
    if (flags and 14 != 0L) {
      loadingInclude.setChecked(shimmer)
      this.recyclerView.visibility = visibility
    }
    if (flags and 13 != 0L) {
      this.recyclerView.adapter = itemAdapter
    }
    // Runs the include's pending bindings right after this binding's own writes, within the same
    // pass.
    executeBindingsOn(loadingInclude)
  }

  override fun invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 8
    }
    // A full invalidation reaches the include as well, so both layouts are rebound on the next
    // pass.
    loadingInclude.invalidateAll()
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return getAdapter(
          any as ObservableField<*>?,
          fieldId
      )
      1 -> return getShimmer(any as ObservableBoolean?, fieldId)
      else -> return false
    }
  }

  private fun getAdapter(observableField: ObservableField<*>?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 1
    }
    return true
  }

  private fun getShimmer(observableBoolean: ObservableBoolean?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 2
    }
    return true
  }

  override fun setVariable(localFieldId: Int, any: Any?): Boolean {
    if (5 == localFieldId) {
      this.handler = any as GalleryPresenter?
      synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 4
      }
      notifyPropertyChanged(5)
      requestRebind()
      return true
    }
    return false
  }

  init {
    (bindings[0] as RelativeLayout).tag = null
    this.loadingInclude = bindings[2] as CheckableBindingBase
    // the included loading layout reports to this binding
    setContainedBinding(this.loadingInclude)
    this.recyclerView = bindings[1] as RecyclerView
    this.recyclerView.tag = null
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }
}
