package app.dialog

import app.core.DispatchFunction
import com.ar.privivik.anime.drawsketch.picture.paper.R
import databinding.DialogBackBinding

class BackDialogFragment : BindingDialogFragment<DialogBackBinding, BackDialogFragment>() {

    /**
     * Told the choice (0 first, 1 second) before the dialog closes; a no-op until a caller sets it.
     */
    @JvmField var onClose: (Int) -> Unit = {}

    override fun setupBinding() {
        mBinding.setVariable(5, this)

    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_back
    }
}
