package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(private val baseAdapter: ItemAdapter<*>, private val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(
    mBinding.root
) {
    var model: Any? = null

    /** The row's item, adapter and binding under the names the adapter and item bindings read. */
    var item: Any? by this::model
    val adapter: ItemAdapter<*> get() = baseAdapter
    val binding: ViewDataBinding get() = mBinding

    /**
     * Does nothing without a callback. model must be set before any click, or the !! throws.
     */
    fun onItemClick() {
        if (baseAdapter.callBack != null) {
            baseAdapter.callBack!!.onEvent(
                getAdapterPosition(),
                model!!
            )
        }
    }

    fun onItemLongClick() {
        if (baseAdapter.callBack != null) {
            baseAdapter.callBack!!.onEventBegin(
                getAdapterPosition(),
                model!!
            )
        }
    }
}
