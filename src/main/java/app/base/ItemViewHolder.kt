package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.f1_2

class ItemViewHolder(val adapter: ItemAdapter<*>, val binding: ViewDataBinding) : f1_2(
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
