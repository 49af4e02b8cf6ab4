package app.base

import android.content.Context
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
        val itemAdapter = ItemAdapter<Any?>(this.context, layoutId)
        itemAdapter.callBack = callBack
    }
}
