package actions

import android.app.Activity
import android.content.Intent
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity

/** A screen's action run from a listener; [kind] 9: the topics screen is done, home opens. */
class ScreenAction(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> {
                Prefs.getInstance().putBoolean("KEY_OPEN_FIRST_CLICK4", true)
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
        }
    }
}
