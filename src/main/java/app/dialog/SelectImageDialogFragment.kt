package app.dialog

import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.DialogBinding

/** onSelect: the action the binding runs on confirm (the browser passes MultiAction(2, ...)). */
class SelectImageDialogFragment(@JvmField val onSelect: () -> Any?) : BindingDialogFragment<DialogBinding, SelectImageDialogFragment>() {

    override fun setupBinding() {
        // Exposes this fragment, and so select, to the layout as handler.
        mBinding.setVariable(BR.viewModel, this)
    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_select_image
    }
}
