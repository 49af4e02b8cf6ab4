/*
 * Compares each view's adapter position with itemCount minus one. With five items the last index
 * is 4, so positions 0 to 3 get the right space. With no adapter the last index is -1.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] pixels after each item of a horizontal list but the last. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) != last) outRect.right = space
    }
}
