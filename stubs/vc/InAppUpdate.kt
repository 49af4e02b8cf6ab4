// Stand-ins for Play Core's in-app update under its obfuscated names (vc.e_2 / vc.h_2; the holder
// of the update component is in UpdateComponentHolder.java): AppUpdateManager is the update manager
// (its context and its service); PlayCoreLogger.APP_UPDATE_SERVICE the logger. No Play Store is
// reached here: the service has no connection, so an update check fails at once with "API not
// available".
package vc

import android.content.Context
import android.util.Log

class AppUpdateManager(@JvmField val context: Context) {
    @JvmField val service = wc.UpdateService()
}

class PlayCoreLogger(@JvmField val tag: String) {
    fun info(format: String, vararg args: Any?) {
        Log.i(tag, String.format(format, *args))
    }

    companion object {
        @JvmField val APP_UPDATE_SERVICE = PlayCoreLogger("AppUpdateService")
    }
}
