// Stand-ins for Play Core's in-app update service under its obfuscated names (wc.*): c_2 provides
// the update manager (zza); UpdateService.a is its connection to the Play Store, none here;
// m_2 is a request to that connection.
package wc

import android.os.Handler
import android.os.Looper

class c_2(private val context: g7.j_2) {
    fun zza(): Any = vc.e_2(context.a)
}

class UpdateService {
    @JvmField val a: UpdateConnection? = null
}

class UpdateConnection {
    fun a(): Handler = Handler(Looper.getMainLooper())
}

class m_2(private val target: Any?, private val source: Any?, private val request: Any?, private val extra: Any?) : Runnable {
    override fun run() {}
}
