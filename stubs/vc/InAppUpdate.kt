// Stand-ins for Play Core's in-app update under its obfuscated names (vc.*; b_2, the holder of the
// update component, is in b_2.java): e_2 is the update manager (b its context, a its service);
// h_2.e the logger (a its tag). No Play Store is reached here: the service has no connection, so
// an update check fails at once with "API not available".
package vc

import android.content.Context
import android.util.Log

class e_2(@JvmField val b: Context) {
    @JvmField val a = wc.UpdateService()
}

class h_2(@JvmField val a: String) {
    fun e(format: String, vararg args: Any?) {
        Log.i(a, String.format(format, *args))
    }

    companion object {
        @JvmField val e = h_2("AppUpdateService")
    }
}
