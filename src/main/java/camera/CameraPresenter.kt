package camera

import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter

/** The camera screen's presenter, bound to its layout as vm. */
class CameraPresenter(activity: AppCompatActivity, view: CameraView) :
    BasePresenter<CameraView>(activity, view)
