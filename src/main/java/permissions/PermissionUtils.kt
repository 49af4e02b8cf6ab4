package permissions

import android.app.Activity
import app.base.BaseActivity

/** The permission screen's way to the app's settings page: BaseActivity's own. */
object PermissionUtils {
    @JvmStatic
    fun openAppSettings(activity: Activity) = BaseActivity.openAppSettings(activity)
}
