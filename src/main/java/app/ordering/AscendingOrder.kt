/*
 * Compares two values by their natural ordering after casting both to Comparable; reversed()
 * returns DescendingOrder instead of a wrapper.
 */
package app.ordering

import java.util.Comparator

internal object AscendingOrder : Comparator<Any?> {

    override fun compare(
        a: Any?,
        b: Any?,
    ): Int {
        val valA = a as Comparable<Any?>
        val valB = b as Comparable<Any?>
        return valA.compareTo(valB)
    }

    override fun reversed(): Comparator<Any?> = DescendingOrder
}
