package app.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.g_2
import app.base.BasePresenter
import permission.PermissionHolder

/** The single-permission screen's state: whether it asks for the camera (else for photos). */
class PermissionState(activity: AppCompatActivity, holder: PermissionHolder) :
    BasePresenter<PermissionHolder>(activity, holder) {
    var cameraState = g_2(true)

    /** cameraState under the name the screen sets. */
    var permissionRequestCamera: ObservableBoolean
        get() = cameraState
        set(value) {
            cameraState = g_2(value.get())
        }
}
