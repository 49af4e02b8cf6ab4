/*
 * Inflates dialog_back through the base class and binds itself as the layout's handler, exposing
 * onClose, which starts as DispatchFunction.NO_OP_INT_CONSUMER.
 */
package app.dialog

import app.core.DispatchFunction
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.DialogBackBinding

class BackDialogFragment : BindingDialogFragment<DialogBackBinding, BackDialogFragment>() {

    @JvmField val onClose: (Int) -> Unit = DispatchFunction.NO_OP_INT_CONSUMER

    override fun setupBinding() {
        mBinding.handler = this

    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_back
    }
}
