/*
 * Orders values by natural ordering with the arguments swapped, so larger values come first;
 * reversed() returns AscendingOrder.
 */
package app.ordering

import java.util.Comparator

internal object DescendingOrder : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?,
    ): Int {
        val valA = a as Comparable<Any?>
        val valB = b as Comparable<Any?>
        return valB.compareTo(valA)
    }

    override fun reversed(): Comparator<Any?> = AscendingOrder
}
