// Stand-ins for Play Core's in-app update component builder under its obfuscated names (g7.*):
// g0_2 takes the context module c; j_2 is that module over the application context a.
package g7

import android.content.Context

class g0_2 {
    @JvmField var c: j_2? = null
}

class j_2(@JvmField val a: Context, private val kind: Int)
