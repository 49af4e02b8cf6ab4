/*
 * Holds the preview screen's bindable fields with their starting values: an empty title and
 * subtitle, zeroed elapsed and total times, and not playing.
 */
package app.player

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BasePresenter
import preview.ActivityHolder

/** What the preview screen shows: the creation's name and date, and for a video the play state and time. */
class PlayerViewModel(activity: AppCompatActivity, view: ActivityHolder) :
    BasePresenter<ActivityHolder>(activity, view) {
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
    val time = ObservableField<String>("00:00 / 00:00")
    val isPlaying = ObservableBoolean(false)
}
