package app.dialog

import app.render.MultiAction
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.DialogBinding

class SelectImageDialogFragment(val select: MultiAction) : BindingDialogFragment<DialogBinding, SelectImageDialogFragment>() {
    /** The action the binding runs on confirm (select). */
    @JvmField val onSelect: () -> Any? = select

    override fun setupBinding() {
        // Exposes this fragment, and so select, to the layout as handler.
        mBinding.setVariable(5, this)
    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_select_image
    }
}
