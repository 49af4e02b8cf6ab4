package base

import android.content.Context
import app.base.ModeHandler

/** ModeHandler's network check under the names this package gives it. */
object AdHelper {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = ModeHandler.isNetworkConnected(context)
}
