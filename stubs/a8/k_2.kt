// Stand-in for an obfuscated number helper (a8.k_2): t narrows a long channel value to an int.
package a8

class k_2 private constructor() {
    companion object {
        @JvmStatic
        fun t(value: Long): Int = value.toInt()
    }
}
