/*
 * Shows a capped number of Category2 entries inside one nested row. Each position inflates
 * item_draw_child and receives a ChildViewHolder. The holder gets its category and position, and
 * the generated binding gets both the category and the holder. The adapter copies the list given
 * at construction, so adding or removing entries in the caller's list later does not change its
 * rows.
 */
package app.draw.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.sticker.HomeConstants
import app.binding.ItemBaseBinding
import app.binding.ItemDrawChildBindingImpl
import entity.Category2
import com.ar.privivik.anime.drawsketch.picture.paper.R

class ChildAdapter(
    val parentHolder: ParentViewHolder,
    listCategories: List<Category2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init, and no shown method adds or removes entries afterwards.
     */
    val mListCategories = ArrayList<Category2>()

    init {
        mListCategories.addAll(listCategories)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated as the base binding type, and onBindViewHolder casts it to
        // ItemDrawChildBindingImpl, so item_draw_child must generate that class.
        val binding = DataBindingUtil.inflate<ItemBaseBinding>(layoutInflater, R.layout.item_draw_child, parent, false)
        return ChildViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChildViewHolder.
        val childHolder = holder as ChildViewHolder
        val category = mListCategories[position]

        // This is set first because the binding's item is read back from this field just below.
        childHolder.categories = category
        childHolder.itemPosition  = position

        // Set each binding variable, mark it dirty and request a rebind
        val bindingImpl = childHolder.binding as ItemDrawChildBindingImpl
        bindingImpl.item = childHolder.categories
        // The bit is set while holding the binding's monitor, and only after that are notifyPropertyChanged and requestRebind
        // called. Categories use bit 1 and the holder uses bit 2.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(4)
        bindingImpl.requestRebind()
        bindingImpl.holder = childHolder
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(2)
        bindingImpl.requestRebind()
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one view type, so every row shares one recycled holder pool.
        return 0
    }

    override fun getItemCount(): Int {
        // The count is the smaller of the home cap and the list size, so positions past the cap
        // are never bound, and an empty list gives zero rows.
        return HomeConstants.NUMBER_OF_CHILD_HOME.toInt().coerceAtMost(mListCategories.size)
    }
}
