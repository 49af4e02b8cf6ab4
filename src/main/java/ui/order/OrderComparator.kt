package ui.order

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.p_2
import app.ordering.TimeComparison
import compat.ViewElevation

/**
 * Compares views, tasks, messages, strings and other objects by the sort mode
 */
class OrderComparator(
    private val sortMode: Int
) : Comparator<Any> {

    /**
     * Compares two views.
     * @param viewX the first view
     * @param viewY the second view
     * @return mode 0 by Z descending, other modes by top position ascending
     */
    private fun compareViews(viewX: View, viewY: View): Int {
        return when (sortMode) {
            0 -> {
                // By Z, descending
                val zX = ViewElevation.getZ(viewX)
                val zY = ViewElevation.getZ(viewY)
                if (zX > zY) -1 else if (zX < zY) 1 else 0
            }
            else -> {
                // Only mode 3 reaches this branch, since compare calls this for modes 0 and 3
                // alone.
                viewX.top - viewY.top // By top position, ascending
            }
        }
    }

    override fun compare(x: Any, y: Any): Int {
        // Casts assume both arguments match the mode's type; a mismatch throws ClassCastException.
        return when (sortMode) {
            0, 3 -> {
                compareViews(x as View, y as View)
            }
            1 -> {
                val first = x as p_2
                val second = y as p_2
                // Order: non-null d first, then a true before false, then larger b first, then
                // smaller c first.
                if ((first.d == null) != (second.d == null)) {
                    return if (first.d != null) -1 else 1
                }

                @Suppress("KotlinConstantConditions")
                if (first.a != second.a) {
                    return if (first.a) -1 else 1
                }
                var diff = second.b - first.b
                if (diff != 0) return diff
                diff = first.c - second.c
                if (diff != 0) return diff
                return 0
            }
            2 -> {
                val first = x as androidx.viewpager.widget.b_2
                val second = y as androidx.viewpager.widget.b_2
                return first.b - second.b
            }
            4 -> {
                TimeComparison.compare((x as Message).getWhen(), (y as Message).getWhen())
            }
            5 -> {
                (x as Comparable<Any>).compareTo(y)
            }
            else -> {
                x as String
                y as String
                val lengthA = x.length
                val lengthB = y.length
                val minLength = minOf(lengthA, lengthB)
                // The first four characters are never compared; on a tie over the shared part, the
                // shorter string sorts first.
                for (i in 4 until minLength) {
                    if (x[i] != y[i]) {
                        return if (x[i].compareTo(y[i]) < 0) -1 else 1
                    }
                }
                if (lengthA == lengthB) {
                    0
                } else {
                    if (lengthA < lengthB) -1 else 1
                }
            }
        }
    }

}
