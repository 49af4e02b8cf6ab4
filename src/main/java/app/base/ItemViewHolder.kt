package app.base

import androidx.databinding.q_2
import androidx.recyclerview.widget.f1_2

class ItemViewHolder(private val baseAdapter: ItemAdapter, private val mBinding: q_2) : f1_2(
    mBinding.g_4
) {
    var model: Any? = null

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
