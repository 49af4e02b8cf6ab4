/*
 * Binds a catalogue card. setVariable stores cardData or actions, raises bit 1 or 2 and schedules
 * executeBindings, which clears the bits under the lock and applies them. Bit 4, set at
 * construction and by invalidateAll, attaches the card's click listener. Bit 1 or 4 redraws the
 * name and loads the picture with Glide. A card tap calls actions.onItemClick and does nothing
 * while actions is null.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.base.ItemViewHolder
import callback.ClickHandler
import callback.ClickListener
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.bumptech.glide.Glide
import entity.ItemCategories

/**
 * A catalogue category on the market's catalogue page (item_gallery): its picture and name; a
 * tap goes to the adapter's callback. Bits: 1 = cardData, 2 = actions, 4 = full rebind.
 */
class ItemGalleryBinding private constructor(view: View, bindings: Array<Any?>) : CardBinding(view, null), ClickHandler {
    /**
     * Starts with every bit set, until init's invalidateAll overwrites it with 4.
     */
    var dirtyFlags: Long = -1

    /**
     * These initializers run before init, in declaration order, so the views are held before their
     * tags are cleared.
     */
    val card: CardView = bindings[0] as CardView

    val imageView: AppCompatImageView = bindings[1] as AppCompatImageView

    val titleText: AppCompatTextView = bindings[2] as AppCompatTextView

    val clickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    init {
        card.setTag(null)
        imageView.setTag(null)
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickListener(1, 0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            4 -> cardData = variable as ItemCategories?
            8 -> actions = variable as ItemViewHolder?
            else -> return false
        }
        synchronized(this) {
            // Only ids 4 and 8 reach here. setVariable(8, h) sets bit 2, which neither mask in
            // executeBindings includes, so nothing is redrawn and the new actions is only used on
            // the next tap.
            dirtyFlags = dirtyFlags or (if (variableId == 4) 0x1L else 0x2L)
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun onClick(id: Int) {
        actions?.onItemClick()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = cardData as ItemCategories?
        if (dirtyFlags and 0x4L != 0L) {
            card.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x5L != 0L) {
            titleText.text = item?.name
            // With a null item, the title is set to null and Glide is given a null model.
            Glide.with(imageView.context).load(item?.image).into(imageView)
        }
    }
}
