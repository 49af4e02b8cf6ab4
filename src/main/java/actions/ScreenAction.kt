/*
 * Runs one of two screen actions chosen by kind when a listener invokes it. Kind 9 saves a flag,
 * opens home and closes the current activity. Kind 10 builds the update dialog, whose button
 * closes the dialog and opens the app's store page. Any other kind does nothing.
 */
package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.UpdateBinding
import androidx.appcompat.app.AlertDialog
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.util.Prefs
import app.view.ViewHelpers
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity

/**
 * A screen's action run from a listener; [kind] 9: the topics screen is done, home opens; 10: the
 * store has a newer version, the update prompt opens (its button leads to the app's store page).
 */
class ScreenAction(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> {
                // The flag is written before the activity changes, so it is already stored when
                // home starts.
                Prefs.getInstance().saveBoolean("KEY_OPEN_FIRST_CLICK4", true)
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                // Finishing takes the current screen off the task, so back from home does not
                // return to it.
                activity.finish()
            }
            10 -> {
                // Inflated with no parent, so the view has no parent until setDialogView attaches
                // it to the dialog.
                val binding = DataBindingUtil.inflate<UpdateBinding>(activity.layoutInflater, R.layout.dialog_update_app, null, false)
                val dialog = AlertDialog.Builder(activity, R.style.SheetDialog).create()
                binding.tvUpdate.setOnClickListener {
                    dialog.dismiss()
                    // The dialog is dismissed first, so it does not stay open over the activity
                    // when the store page returns.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                }
                ViewHelpers.setDialogView(dialog, binding.root)
            }
        }
    }
}
