package listener

import callback.SwitchResultListener
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity

/** The permission screen's switch of [type]: 0 notification, 1 camera, 2 storage. */
class PermissionSwitchListener(val activity: PermissionActivity, val type: Int) : SwitchResultListener
