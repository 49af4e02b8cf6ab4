/*
 * Implements a one-argument function, so it can be passed wherever an (Any?) -> Any? callback is
 * expected. The event argument is ignored, and owner is cast to the type its kind needs, so a
 * mismatched owner throws ClassCastException. Kind 12 picks the photo permission by SDK level:
 * READ_MEDIA_IMAGES from TIRAMISU on, READ_EXTERNAL_STORAGE before it. It also resets
 * TASK_SKETCH_OR_TRACE to 0 before starting either screen. Any other kind does nothing, and every
 * kind returns Unit.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Build
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import dialog.ResultListener
import compat.Permissions

/**
 * A click or callback action whose kind picks what it does: kind 8 is the back-to-home dialog's
 * Cancel, which tells the listener the user confirmed leaving; kind 12 is the tutorial dialog's
 * "go to sketch", which opens the market for a sketch as home's creative sketch does (through the
 * photos permission screen while that permission is missing). (Kind 3, a font fallback, has no
 * body in the code.)
 */
class ActionCallback(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            8 -> (owner as ResultListener).onResult(true)
            12 -> {
                val activity = owner as Activity
                val key = MarketActivity.KEY_CREATIVE_SKETCH
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES"
                else "android.permission.READ_EXTERNAL_STORAGE"
                Prefs.saveInt("TASK_SKETCH_OR_TRACE", 0)
                activity.startActivity(
                    if (Permissions.isGranted(activity, permission)) Intent(activity, MarketActivity::class.java).putExtra(key, key)
                    else Intent(activity, SinglePermissionActivity::class.java)
                        .putExtra("KEY_REQUEST_PERMISSION_CAMERA", false).putExtra("KEY", key)
                )
            }
        }
        return Unit
    }
}
