// Stand-ins for Play Core's in-app update service under its obfuscated names (wc.c_2, wc.m_2):
// AppUpdateManagerProvider provides the update manager (zza); UpdateService.connection is its
// connection to the Play Store, none here; ServiceRequest is a request to that connection.
package wc

import android.os.Handler
import android.os.Looper

class AppUpdateManagerProvider(private val module: g7.ContextModule) {
    fun zza(): Any = vc.AppUpdateManager(module.context)
}

class UpdateService {
    @JvmField val connection: UpdateConnection? = null
}

class UpdateConnection {
    fun handler(): Handler = Handler(Looper.getMainLooper())
}

class ServiceRequest(private val target: Any?, private val source: Any?, private val request: Any?, private val extra: Any?) : Runnable {
    override fun run() {}
}
