package app.setting

import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import settings.ActivityHolder

/** The settings screen's presenter: the binding reaches the screen through its holder. */
class SettingPresenter(activity: AppCompatActivity, holder: ActivityHolder) :
    BasePresenter<ActivityHolder>(activity, holder)
