package app.base

import android.content.Context
import androidx.databinding.h_2
import media.codec.CodecUtil

class AdapterBinder(
    context: Context?,
    val data: Any?,
    layoutId: Int,
    callBack: CodecUtil
) {
    /**
     * A null context throws NullPointerException during construction.
     */
    val context: Context = context!!

    init {
        val itemAdapter = h_2(ItemAdapter<Any?>(this.context, layoutId)).c!! as ItemAdapter<*>
        itemAdapter.callBack = callBack
    }
}
