// Stand-ins for Compose's colour spaces and connectors (obfuscated w0.*): only sRGB is defined
// here; a connector packs r, g, b, a in its destination space.
package w0

/** A colour model (c_2.a is RGB); a(x, y) compares two models. */
class c_2 private constructor(val name: String) {
    companion object {
        @JvmField
        val a = c_2("RGB")

        @JvmStatic
        fun a(x: c_2, y: c_2): Boolean = x === y
    }
}

/** A colour space with its model b. */
open class o_2(val name: String, @JvmField val b: c_2, val id: Int)

/** The known spaces: c is sRGB, e the Oklab space of the connector f, f by id. */
class e_2 private constructor() {
    companion object {
        @JvmField val c = o_2("sRGB IEC61966-2.1", c_2.a, 0)
        @JvmField val e: o_2? = null
        /**
         * Only sRGB sits here, at index 0, so any other colour space id is out of range, whereas
         * Compose's array holds every built-in space at its id.
         */
        @JvmField val f = arrayOf(c)
    }
}

open class h_2(@JvmField val source: o_2, @JvmField val destination: o_2, @JvmField val intent: Int) {
    /** Packs the colour in the destination space: 8 bits a channel, alpha on top. */
    open fun a(r: Float, g: Float, b: Float, a: Float): Long {
        fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return ((channel(a) shl 24) or (channel(r) shl 16) or (channel(g) shl 8) or channel(b)) shl 32 or destination.id.toLong()
    }

    companion object {
        @JvmField val e = h_2(e_2.c, e_2.c, 0)
        @JvmField val f = h_2(e_2.c, e_2.c, 0)
    }
}

class f_2(source: o_2) : h_2(source, e_2.c, 0)

class g_2(source: o_2, destination: o_2, intent: Int) : h_2(source, destination, intent)
