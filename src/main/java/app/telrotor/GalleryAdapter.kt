/*
 * Binds each cell of a three-column gallery grid: it sets the cell height from itemHeight, pads
 * the cell by its column, and gives a bottom margin. Cells in the last row get the larger margin;
 * other cells get a small gap. itemHeight should be set before binding, or cells get height 0.
 */
package app.telrotor

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.view.ViewGroup
import app.base.ItemAdapter
import app.base.ItemViewHolder
import com.ar.privivik.anime.drawsketch.picture.paper.R

class GalleryAdapter(mContext: AppCompatActivity, list: List<*>?, layoutId: Int) :
    ItemAdapter<Any?>(list, mContext, layoutId) {

    var itemHeight: Int = 0
    var allData: List<*>? = null

    private val SPAN_COUNT: Int = 3

    // Bottom margin for the items of the last row.
    private val heightOfSpaceUntilFAB: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._27sdp)

    override fun bindItem(holder: ItemViewHolder, i: Int) {
        super.bindItem(holder, i)
        val layoutParams = holder.itemView.layoutParams

        layoutParams.height = itemHeight

        val spacing2 = context.resources.getDimensionPixelSize(R.dimen._2sdp)
        val spacing4 = context.resources.getDimensionPixelSize(R.dimen._4sdp)
        val spacing6 = context.resources.getDimensionPixelSize(R.dimen._6sdp)

        // (i + 1) % 3 gives the column: i=0 gives 1 (right padding only), i=1 gives 2 (both
        // sides), i=2 gives 0 (left padding only).
        when ((i + 1) % SPAN_COUNT) {
            0 -> holder.itemView.setPadding(
                spacing4, 0, 0, 0
            )

            2 -> holder.itemView.setPadding(
                spacing2, 0, spacing2, 0
            )

            else -> holder.itemView.setPadding(0, 0, spacing4, 0)
        }
        // Lists under 4 items use the large margin on every cell. Otherwise only the last row gets
        // it, for example listSize 7 gives 7 % 3 = 1, so only i=6.
        val spaceUntilFAB: Int = if (listSize < 4) {
            heightOfSpaceUntilFAB
        } else {
            if (listSize % SPAN_COUNT == 1) {
                if (i == listSize - 1) heightOfSpaceUntilFAB else spacing6
            } else if (listSize % SPAN_COUNT == 2) {
                if (i >= listSize - 2) heightOfSpaceUntilFAB else spacing6
            } else {
                if (i >= listSize - 3) heightOfSpaceUntilFAB else spacing6
            }
        }

        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = spaceUntilFAB
    }
}
