/*
 * Binds one home row: a title, an action text and a horizontal RecyclerView of tiles. The row
 * adapter sets dataModel and holder, raises bits and calls requestRebind. executeBindings then
 * draws the title from dataModel and installs the holder's child adapter. It also observes that
 * adapter's field, so replacing the adapter raises bit 1 and installs the new one. Tapping the
 * action text turns the row's category into JSON and launches BoothActivity through the fragment's
 * result launcher.
 */
package app.binding

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.draw.home.ChildAdapter
import app.draw.home.HomeDrawOwner
import app.draw.home.HomeFragment
import app.draw.home.ParentViewHolder
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import com.google.gson.Gson
import callback.ClickHandler
import callback.ClickListener
import entity.ItemCategories
import app.base.BasePresenter
import util.JsonHelper

/**
 * Slot 3 of the four mapped views is the RecyclerView passed to the superclass; slot 0 only has
 * its tag cleared.
 */
class ItemDrawParentBindingImpl(
    rootView: View
) : ItemDrawParentBinding(
    null,
    rootView,
    Companion.bindViews(rootView)[3] as RecyclerView
), ClickHandler {

    /**
     * The listener is assigned in init, after the views are cast. Its id 1 comes back to onClick,
     * which does not read it.
     */
    private val actionClickListener: ClickListener
    /**
     * Dirty bits: 1 observed adapter field changed, 2 dataModel set, 4 state set, 8 full rebind.
     * invalidateAll in init replaces the all-ones start.
     */
    var pendingFlags: Long = -1L

    // The names the row adapter sets: the category, its holder, the dirty bits.
    private val titleText: AppCompatTextView
    private val actionText: AppCompatTextView

    init {
        // The array built for the superclass argument is not kept, so the root is mapped again.
        // This call must stay before the tags are cleared below, because mapBindings finds the
        // views by those tags.
        val viewArray = Companion.bindViews(rootView)

        (viewArray[0] as LinearLayoutCompat).tag = null
        titleText = viewArray[1] as AppCompatTextView
        titleText.tag = null
        actionText = viewArray[2] as AppCompatTextView
        actionText.tag = null
        recyclerView.tag = null

        rootView.setTag(R.id.dataBinding, this)
        actionClickListener = ClickListener(1, 0, this)

        invalidateAll()
    }

    companion object {
        private fun bindViews(rootView: View): Array<Any?> {
            // Map the bound views under the root view
            return ViewDataBinding.mapBindings(null, rootView, 4, null, null)
        }
    }

    /**
     * The index is ignored, because the action text is the only view using this handler.
     */
    override fun onClick(index: Int) {
        // Clicks before a ParentViewHolder is bound are ignored.
        val parentHolder = holder ?: return
        val adapter = parentHolder.adapter
        val pos = parentHolder.position
        val item = parentHolder.itemCategories
        adapter.listener.handler.let { context ->
            if (BasePresenter.canClick()) {
                val owner = context.view as HomeDrawOwner
                // The !! throws NullPointerException if JsonHelper has no instance.
                val gson: Gson? = JsonHelper.instance
                // The extra is the category JSON, "~~~" and the position; at position 3 it ends
                // with "~~~3".
                val json: String = gson!!.toJson(item)
                val dataBooth = json + "~~~" + pos
                val fragment = owner as HomeFragment
                val intent = Intent(fragment.requireContext(), BoothActivity::class.java)
                intent.putExtra(BoothActivity.KEY_DATA_BOOTH, dataBooth)
                // The result goes to the fragment's launcher callback, not to this binding.
                fragment.activityResultLauncher.launch(intent)
            }
        }
    }

    override fun executeBindings() {
        val flags: Long
        var childAdapter: ChildAdapter? = null
        var categoryAdapterRef: ObservableField<*>? = null

        // Snapshot and clear under the lock, so changes arriving mid-bind schedule another pass.
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }

        // 0xa is bits 2 and 8, for the title; 0xd is bits 1, 4 and 8, for the child adapter.
        val maskFlag1 = flags and 0xaL
        val maskFlag2 = 0xdL and flags

        // After construction the flags are 8, so both masks are non-zero and everything binds.
        // setVariable(4, m) gives 2, which hits only the title mask.
        if (maskFlag2 != 0L) {
            val parentHolder = holder
            // Registration follows the current holder's field, so its later changes raise bit 1
            // via onFieldChange.
            categoryAdapterRef = parentHolder?.categoryAdapterRef

            // Register the observer of the child adapter
            updateRegistration(0, categoryAdapterRef)

            // With no holder, or with an empty field, childAdapter stays null and the RecyclerView
            // is given no adapter.
            childAdapter = categoryAdapterRef?.get()
        }

        // Bind the title
        if (maskFlag1 != 0L) {
            com.facebook.appevents.i_2.setCategoryName(titleText, dataModel)
        }

        // Set the click listener
        if ((flags and 8L) != 0L) {
            // The listener is a fixed object, so it is attached only on a full rebind.
            actionText.setOnClickListener(actionClickListener)
        }

        // Fill the RecyclerView with the child adapter
        if (maskFlag2 != 0L) {
            // When the field raises bit 1, this reads the field's current value, so a replacement
            // adapter is installed here.
            recyclerView.adapter = childAdapter
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    /**
     * 8 lies in both masks (0xa and 0xd), so a full rebind redoes everything, and assigning
     * instead of OR-ing loses no work.
     */
    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 8L
        }
        requestRebind()
    }

    /** Public, as ParentAdapter sets this binding's fields itself and then asks for the rebind. */
    public override fun requestRebind() {
        super.requestRebind()
    }

    /**
     * The index is the slot passed to updateRegistration, and only slot 0 is used.
     * ObservableField.set reports field id 0, so setting the holder's adapter field lands here.
     */
    override fun onFieldChange(index: Int, data: Any?, field: Int): Boolean {
        when (index) {
            0 -> {
                // Only field id 0 raises bit 1; other fields report no change.
                if (field != 0) {
                    return false
                }
                synchronized(this) {
                    pendingFlags = pendingFlags or 1L
                }
                // Returning true makes ViewDataBinding schedule a rebind, which picks up bit 1.
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Variable 4 sets dataModel with bit 2; variable 2 sets state with bit 4.
        if (4 == variableId) {
            dataModel = value as ItemCategories?
            synchronized(this) { pendingFlags = pendingFlags or 2L }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (2 == variableId) {
            holder = value as ParentViewHolder?
            synchronized(this) { pendingFlags = pendingFlags or 4L }
            notifyPropertyChanged(2)
            requestRebind()
        } else {
            return false
        }
        return true
    }
}
