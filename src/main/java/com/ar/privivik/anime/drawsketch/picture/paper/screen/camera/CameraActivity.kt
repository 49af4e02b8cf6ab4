/*
 * Hosts the camera screen: initData creates a CameraPresenter for this activity, binds it to the
 * layout as vm, and makes the back button finish the activity.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.camera

import app.base.BaseActivity
import app.binding.CameraBinding
import camera.CameraPresenter
import camera.CameraView
import com.ar.privivik.anime.drawsketch.picture.paper.R

class CameraActivity : BaseActivity<CameraBinding, CameraPresenter>(), CameraView {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initData() {
        presenter = CameraPresenter(this, this)
        mBinding.vm = presenter
        mBinding.btnBack.setOnClickListener {
            finish()
        }
    }
}
