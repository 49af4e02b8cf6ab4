// Stand-ins for Compose graphics internals (obfuscated v0.*): a_2 holds a Paint; b_2.b is the
// packed colour red in sRGB; c_2.b turns a half-precision float into a float; e_2 is the node
// coordinator type the casts name.
package v0

import android.graphics.Paint

class a_2 {
    @JvmField
    val a = Paint()
}

class b_2 private constructor() {
    companion object {
        /** 0xFFFF0000 in the top 32 bits, colour space 0 (sRGB) in the low six. */
        @JvmField
        val b: Long = 0xFFFF0000L shl 32
    }
}

class c_2 private constructor() {
    companion object {
        @JvmStatic
        fun b(half: Short): Float {
            val bits = half.toInt() and 0xffff
            val sign = if (bits and 0x8000 != 0) -1f else 1f
            val exponent = (bits ushr 10) and 0x1f
            val mantissa = bits and 0x3ff
            return sign * when (exponent) {
                0 -> mantissa / 1024f * Math.pow(2.0, -14.0).toFloat()
                0x1f -> if (mantissa == 0) Float.POSITIVE_INFINITY else Float.NaN
                else -> (1f + mantissa / 1024f) * Math.pow(2.0, exponent - 15.0).toFloat()
            }
        }
    }
}

class e_2
