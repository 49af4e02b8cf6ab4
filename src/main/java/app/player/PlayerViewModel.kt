package app.player

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.g_2
import androidx.databinding.h_2
import app.base.BasePresenter
import preview.ActivityHolder

/** What the preview screen shows: the creation's name and date, and for a video the play state and time. */
class PlayerViewModel(activity: AppCompatActivity, view: ActivityHolder) :
    BasePresenter<ActivityHolder>(activity, view) {
    val title = h_2<String>("")
    val subtitle = h_2<String>("")
    val time = h_2<String>("00:00 / 00:00")
    val isPlaying = g_2(false)
}
