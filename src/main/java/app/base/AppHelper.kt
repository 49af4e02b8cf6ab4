package app.base

import android.content.Context

/** ModeHandler's network check under the name the exit dialog calls. */
object AppHelper {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = ModeHandler.isNetworkConnected(context)
}
