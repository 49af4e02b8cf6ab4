package ui.order

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GapWorkerTask
import androidx.core.view.ViewCompat

/**
 * 按排序模式比较视图、任务、消息、字符串等对象
 */
class OrderComparator(
    private val sortMode: Int
) : Comparator<Any> {

    /**
     * 比较两个 View
     * @param viewX 需要对比的View
     * @param viewY 需要对比的View
     * @return 模式 0 按 Z 值降序, 其他模式按顶部位置升序
     */
    private fun compareViews(viewX: View, viewY: View): Int {
        return when (sortMode) {
            0 -> {
                // 按 Z 值降序
                val zX = ViewCompat.getZ(viewX)
                val zY = ViewCompat.getZ(viewY)
                if (zX > zY) -1 else if (zX < zY) 1 else 0
            }
            else -> {
                // Only mode 3 reaches this branch, since compare calls this for modes 0 and 3
                // alone.
                viewX.top - viewY.top // 按顶部位置升序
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
                val sh = x as GapWorkerTask
                val o = y as GapWorkerTask
                // Order: non-null view first, then immediate true before false, then larger
                // viewVelocity first, then smaller distanceToItem first.
                if ((sh.view == null) != (o.view == null)) {
                    return if (sh.view != null) -1 else 1
                }

                @Suppress("KotlinConstantConditions")
                if (sh.immediate != o.immediate) {
                    return if (sh.immediate) -1 else 1
                }
                var diff = o.viewVelocity - sh.viewVelocity
                if (diff != 0) return diff
                diff = sh.distanceToItem - o.distanceToItem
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
