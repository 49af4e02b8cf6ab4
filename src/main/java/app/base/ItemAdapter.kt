/*
 * A RecyclerView adapter that inflates every row through data binding and uses `state` as the view
 * type for all positions. State 1 shows the no-data layout, state 3 shows the loading layout, and
 * any other state uses the `layoutId` given to the constructor. `setItems` picks state 1 or 2 from
 * whether the list is empty and then refreshes everything. `getItemCount` adds one placeholder row
 * for an empty list in states 1 and 3. `bindItem` fills binding variables by numeric id, and only
 * when the list has items.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ar.privivik.anime.drawsketch.picture.paper.R

import media.codec.CodecUtil
import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

open class ItemAdapter<T : Any?>: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val layoutId: Int
    var items: List<T>? = null
        private set
    val context: Context
    /**
     * Read by `getItemCount`, `getItemViewType` and `bindItem`. It is 0 by default, 2 after the
     * items-first constructor or a non-empty `setItems`, and 1 after an empty `setItems`. State 3
     * is only reached by assigning this public field directly.
     */
    var state = 0
    /**
     * This is not the RecyclerView view type. A non-zero value, together with a non-null callback,
     * makes `bindItem` attach an `AdapterBinder`.
     */
    var viewType = 0
    var callback: CodecUtil? = null

    constructor(context: Context, layoutId: Int) {
        this.context = context
        this.layoutId = layoutId
        this.items = ArrayList()
    }
    constructor(context: AppCompatActivity, items: List<T>?, layoutId: Int) {
        this.items = items
        this.context =context
        this.layoutId = layoutId
    }
    constructor(items: List<T>?, context: AppCompatActivity, layoutId: Int) {
        this.items = items
        this.context =context
        this.layoutId = layoutId
        // State 2 renders like the default 0: both inflate `layoutId` and count the plain list
        // size.
        state = 2
    }
    constructor(context: AppCompatActivity, items: List<T>?, layoutId: Int, viewType: Int) {
        this.items = items
        this.context =context
        this.layoutId = layoutId
        this.viewType = viewType
    }

    fun setItems(items: List<T>?) {
        if (items?.isNotEmpty() as Boolean) {
            this.items = items
            state = 2
        } else {
            this.items = items
            state = 1
        }
        notifyDataSetChanged()
    }

    /**
     * Example: state 1 with an empty list gives 1 row, the no-data view; state 2 with an empty
     * list gives 0 rows; state 3 with 4 items gives 4.
     */
    final override fun getItemCount(): Int {
        if (state == 3) {
            if (items!!.isEmpty()) {
                return 1
            }
        }
        return if (state == 1) {
            if (items!!.isEmpty()) {
                1
            } else items!!.size
        } else items!!.size
    }


    open fun bindItem(holder: ItemViewHolder, position: Int) {
        // Placeholder rows in states 1 and 3 have an empty list, so they skip all binding here.
        if (items!!.isNotEmpty()) {
            val item: T = items!![position]
            holder.item = item
            val binding = holder.binding
            binding.setVariable(4, item)
            // Passes the holder's current adapter position rather than the `position` argument.
            binding.setVariable(3, holder.adapterPosition)
            binding.setVariable(8, holder)
            val adapter = holder.adapter
            val viewType: Int = adapter.viewType
            if (viewType != 0) {
                val callback = adapter.callback
                if (callback != null) {
                    binding.setVariable(5, AdapterBinder(adapter.context, item, viewType, callback))
                }
            }
            val state: Int = adapter.state
            if (state == 3) {
                binding.setVariable(7, state)
            }
        }
    }


    /**
     * `viewType` always equals `state` here, because `getItemViewType` returns it for every
     * position.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mLayoutId: Int = layoutId
        when (viewType) {
            1 -> mLayoutId = R.layout.item_no_data

            3 -> mLayoutId = R.layout.item_loading_recycler

        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), mLayoutId, parent, false
        )
        return ItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    val listSize: Int
        get() {
            return items?.size ?: 0
        }

    final override fun getItemViewType(position: Int): Int {
        return state
    }

}
