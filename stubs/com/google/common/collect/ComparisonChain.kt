// Stand-in for Guava's ComparisonChain (obfuscated com.google.common.collect.e0_2; Guava's
// collections are not served): startWith starts a chain with a result already known, compare
// compares further only while the result is still 0, result gives the result.
package com.google.common.collect

class ComparisonChain private constructor(private val result: Int) {
    fun compare(left: Int, right: Int): ComparisonChain = if (result != 0) this else ComparisonChain(left.compareTo(right))

    fun <T> compare(left: T, right: T, comparator: Comparator<in T>): ComparisonChain =
        if (result != 0) this else ComparisonChain(comparator.compare(left, right))

    fun result(): Int = result

    companion object {
        @JvmStatic
        fun startWith(result: Int): ComparisonChain = ComparisonChain(result)
    }
}
