package ui.order

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GapWorkerTask
import androidx.core.view.ViewCompat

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
                val zX = ViewCompat.getZ(viewX)
                val zY = ViewCompat.getZ(viewY)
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
                val first = x as GapWorkerTask
                val second = y as GapWorkerTask
                // Order: non-null view first, then immediate true before false, then larger
                // viewVelocity first, then smaller distanceToItem first.
                if ((first.view == null) != (second.view == null)) {
                    return if (first.view != null) -1 else 1
                }

                @Suppress("KotlinConstantConditions")
                if (first.immediate != second.immediate) {
                    return if (first.immediate) -1 else 1
                }
                var diff = second.viewVelocity - first.viewVelocity
                if (diff != 0) return diff
                diff = first.distanceToItem - second.distanceToItem
                if (diff != 0) return diff
                return 0
            }
            2 -> {
                val first = x as androidx.viewpager.widget.ItemInfo
                val second = y as androidx.viewpager.widget.ItemInfo
                return first.position - second.position
            }
            4 -> {
                java.lang.Long.compare((x as Message).getWhen(), (y as Message).getWhen())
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
