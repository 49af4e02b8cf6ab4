// Stand-in for the long comparison helper that ui.order.OrderComparator calls (renamed
// app.ordering.TimeComparison): earlier times first.
package app.ordering

object TimeComparison {
    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
