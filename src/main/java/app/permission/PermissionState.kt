/*
 * Holds one observable flag that picks which permission the screen asks for, starting with the
 * camera.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import app.base.BasePresenter
import permission.PermissionHolder

/** The single-permission screen's state: whether it asks for the camera (else for photos). */
class PermissionState(activity: AppCompatActivity, holder: PermissionHolder) :
    BasePresenter<PermissionHolder>(activity, holder) {
    var cameraState = ObservableBoolean(true)

    /** cameraState under the name the screen sets. */
    var permissionRequestCamera: ObservableBoolean
        get() = cameraState
        set(value) {
            // The setter copies the given value into a new ObservableBoolean instead of keeping
            // the object passed in.
            cameraState = ObservableBoolean(value.get())
        }
}
