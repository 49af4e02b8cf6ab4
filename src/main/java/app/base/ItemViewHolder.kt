package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val adapter: ItemAdapter<*>, val binding: ViewDataBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    var item: Any? = null

    /**
     * Does nothing without a callback. item must be set before any click, or the !! throws.
     */
    fun onItemClick() {
        if (adapter.callback != null) {
            adapter.callback!!.onEvent(
                getAdapterPosition(),
                item!!
            )
        }
    }

    fun onItemLongClick() {
        if (adapter.callback != null) {
            adapter.callback!!.onEventBegin(
                getAdapterPosition(),
                item!!
            )
        }
    }
}
