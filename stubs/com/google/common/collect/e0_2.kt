// Stand-in for Guava's ComparisonChain (obfuscated com.google.common.collect.e0_2; Guava's
// collections are not served): f starts a chain with a result already known, a and b compare
// further only while the result is still 0, e gives the result.
package com.google.common.collect

class e0_2 private constructor(private val result: Int) {
    fun a(left: Int, right: Int): e0_2 = if (result != 0) this else e0_2(left.compareTo(right))

    fun <T> b(left: T, right: T, comparator: Comparator<in T>): e0_2 =
        if (result != 0) this else e0_2(comparator.compare(left, right))

    fun e(): Int = result

    companion object {
        @JvmStatic
        fun f(result: Int): e0_2 = e0_2(result)
    }
}
