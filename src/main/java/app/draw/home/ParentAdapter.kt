/*
 * Shows a capped number of category groups. Each row binds one ItemCategories and builds a
 * ChildAdapter over that group's first categories. HomeFragment replaces entries in place and
 * calls notifyItemChanged, which rebinds the row with a fresh child adapter.
 */
package app.draw.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.Constants
import app.sticker.HomeConstants
import app.binding.ItemDrawParentBinding
import app.binding.ItemDrawParentBindingImpl
import entity.ItemCategories
import com.ar.privivik.anime.drawsketch.picture.paper.R

class ParentAdapter(
    var listItem: ArrayList<ItemCategories>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemDrawParentBinding>(layoutInflater, R.layout.item_draw_parent, parent, false)
        return ParentViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parentHolder = holder as ParentViewHolder
        val itemCategories = listItem[position]

        // The holder is filled before the binding, because the binding receives the holder itself.
        parentHolder.itemCategories = itemCategories
        parentHolder.itemPosition = position

        // Set each binding variable, mark it dirty and request a rebind
        val bindingImpl = parentHolder.binding as ItemDrawParentBindingImpl
        bindingImpl.dataModel = itemCategories
        synchronized(bindingImpl) {
            // dataModel marks bit 2 and holder marks bit 4. Each bit is set under the binding's
            // monitor before the change is announced and a rebind is requested.
            bindingImpl.pendingFlags = bindingImpl.pendingFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(4)
        bindingImpl.requestRebind()
        bindingImpl.holder = parentHolder
        synchronized(bindingImpl) {
            bindingImpl.pendingFlags = bindingImpl.pendingFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(2)
        bindingImpl.requestRebind()

        // The cap keeps subList within bounds, and an empty category list yields an empty view.
        parentHolder.lstCategories = parentHolder.itemCategories.categories
            .subList(0, HomeConstants.NUMBER_OF_CHILD_HOME.toInt().coerceAtMost(itemCategories.categories.size))
        // Each bind creates a new ChildAdapter, which copies this sublist and so keeps the entries
        // present at bind time.
        parentHolder.categoryAdapterRef =
            ObservableField(ChildAdapter(parentHolder, parentHolder.lstCategories))
    }

    override fun getItemCount(): kotlin.Int {
        return Constants.NUMBER_OF_PARENT_HOME.toInt().coerceAtMost(listItem.size)
    }
}
