/*
 * Reads the drawing count and the total drawing time from preferences once, at init, and turns
 * them into text fields for the profile layout.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import app.base.BasePresenter
import app.util.Prefs
import java.util.Locale

/**
 * The profile tab's presenter: how many drawings the user made and the time spent drawing, as the
 * drawing screens count them (int_count_your_draw, long_count_spend_time in milliseconds).
 */
class ProfilePresenter(activity: AppCompatActivity, view: ProfileFragment) : BasePresenter<ProfileFragment>(activity, view) {
    val yourDraw = ObservableField<String>()
    val spendTime = ObservableField<String>()

    override fun onInit() {
        yourDraw.set(Prefs.getInt(0, "int_count_your_draw").toString())
        val seconds = Prefs.preferences.getLong("long_count_spend_time", 0L) / 1000
        // Minutes keep counting past 59. For example, 3725000 ms gives 3725 s, shown as 62:05.
        spendTime.set(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
    }
}
