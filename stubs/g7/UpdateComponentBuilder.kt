// Stand-ins for Play Core's in-app update component builder under its obfuscated names (g7.g0_2 /
// g7.j_2): UpdateComponentBuilder takes the context module; ContextModule is that module over the
// application context.
package g7

import android.content.Context

class UpdateComponentBuilder {
    @JvmField var contextModule: ContextModule? = null
}

class ContextModule(@JvmField val context: Context, private val kind: Int)
