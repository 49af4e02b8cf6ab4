package app.compat

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity base every screen stands on: AppCompat's activity. (BaseActivity adds n(), the
 * fragment manager.)
 */
typealias BaseActivityContext = AppCompatActivity
