package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.q_2
import app.base.ItemViewHolder
import app.click.ClickHandler
import app.click.ClickListener
import com.ar.privivik.anime.drawsketch.picture.paper.R

/**
 * The binding the mapper names for item_gallery_creative_sketch: its picture, and a tap that goes
 * to the adapter's callback. Bits: 2 = actions, 4 = full rebind.
 */
class ItemGalleryCreativeSketchBinding private constructor(view: View, bindings: Array<Any?>) : CardBinding(view, null), ClickHandler {
    var dirtyFlags: Long = -1

    val container: FrameLayout = bindings[0] as FrameLayout

    val imageView: AppCompatImageView = bindings[1] as AppCompatImageView

    val clickListener: ClickListener

    constructor(view: View) : this(view, q_2.p(view, 2, null, null))

    init {
        container.setTag(null)
        imageView.setTag(null)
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
        if (8 != variableId) return false
        actions = variable as ItemViewHolder?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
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
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(clickListener)
        }
    }
}
