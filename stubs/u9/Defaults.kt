// Stand-ins for the shared defaults a node-less app.render.NodeState takes (obfuscated u9.g_2.c and
// u9.b0_2.a): no node, and empty alignment lines.
package u9

class g_2 private constructor() {
    companion object {
        @JvmField
        val c: Any? = null
    }
}

class b0_2 private constructor() {
    companion object {
        @JvmField
        val a: Any = emptyMap<Any, Int>()
    }
}
