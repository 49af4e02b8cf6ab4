/*
 * Inflates activity_instructions and binds a new InstructionViewModel, with this activity as both
 * host and view, as the layout's viewModel.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.instructions

import app.base.BaseActivity
import app.binding.InstructionBinding
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import instructions.InstructionViewModel

/**
 * Shown before sketching over the camera (from the result screen): back, the tutorial, or on to
 * the sketch screen (InstructionBinding's clicks).
 */
class InstructionActivity : BaseActivity<InstructionBinding, InstructionViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_instructions

    override fun initData() {
        presenter = InstructionViewModel(this, this)
        // This comes after the presenter is built, so the layout never binds to a null presenter.
        mBinding.setVariable(BR.viewModel, presenter)
    }
}
