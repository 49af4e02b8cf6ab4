package base

import android.content.Context
import app.base.ModeHandler

/** ModeHandler's network check under the name the permission screen calls. */
object AppStatus {
    @JvmStatic
    fun hasNetwork(context: Context): Boolean = ModeHandler.isNetworkConnected(context)
}
