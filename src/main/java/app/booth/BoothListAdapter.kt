/*
 * Binds each item of a three-column grid. Every item gets the same height from itemHeight,
 * horizontal padding chosen by its column and a bottom margin that is larger on the last row. The
 * padding and the margin come from the adapter position alone, so they assume the items fill rows
 * of three from the left.
 */
package app.booth

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemAdapter
import app.base.ItemViewHolder
import androidx.appcompat.app.AppCompatActivity
import com.ar.privivik.anime.drawsketch.picture.paper.R

class BoothListAdapter(mContext: AppCompatActivity, list: List<Any?>)
    : ItemAdapter<Any?>(list, mContext, R.layout.item_booth) {
    /**
     * Applied as the height of every bound item view. It stays 0 until a caller sets it, so it
     * must be set before items are bound.
     */
    var itemHeight: Int = 0

    override fun bindItem(holder: ItemViewHolder, pos: Int) {
        super.bindItem(holder, pos)

        // Set height for items
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        layoutParams.height = itemHeight

        // Get dimensions for margins
        val marginStart = context.resources.getDimensionPixelSize(R.dimen._3sdp)
        val margin =
            context.resources.getDimensionPixelSize(R.dimen._6sdp)
        val bottomMargin =
            context.resources.getDimensionPixelSize(R.dimen._9sdp)

        // Handle padding based on position in row of 3
        val positionInRow = (pos + 1) % 3

        // The column is (pos + 1) % 3. For example, pos 0 gives 1 (left), pos 1 gives 2 (center)
        // and pos 2 gives 0 (right).
        if (positionInRow == 0) {
            // Rightmost item
            holder.itemView.setPadding(margin, 0, 0, 0)
        } else if (positionInRow == 2) {
            // Center item
            holder.itemView.setPadding(marginStart, 0, marginStart, 0)
        } else {
            // Leftmost item
            holder.itemView.setPadding(0, 0, margin, 0)
        }

        // Larger bottom margin for the last row or short lists
        val bottomMarginValue: Int = if (listSize < 4 ||
            (listSize % 3 == 1 && pos == listSize - 1) ||
            (listSize % 3 == 2 && pos >= listSize - 2) ||
            (listSize % 3 == 0 && pos >= listSize - 3)
        ) {
            // Lists under four items put this margin on every item. Otherwise only the last
            // listSize % 3 items get it, or the last three when that remainder is 0. For example,
            // size 8 marks positions 6 and 7, and size 7 marks only position 6.
            context.resources.getDimensionPixelSize(R.dimen._27sdp)
        } else {
            bottomMargin
        }

        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMarginValue
    }

    /**
     * Casts the holder to ItemViewHolder, so every holder this adapter creates must be one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as ItemViewHolder, position)
}
