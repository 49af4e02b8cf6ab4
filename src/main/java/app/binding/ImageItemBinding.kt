/*
 * Binds an item view using the same variable ids and dirty bits as the other card bindings, but it
 * keeps no card model. Variable 4 only marks bit 0x1 and leaves cardData null. executeBindings
 * clears the image when that bit or a full invalidate is pending. On a full invalidate it attaches
 * the click listener to the image view itself. A click is passed to the ItemViewHolder's
 * onItemClick.
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.base.ItemViewHolder
import callback.ClickHandler
import callback.ClickListener

class ImageItemBinding private constructor(view: View, bindings: Array<Any?>) : CardBinding(view, null), ClickHandler {
    /**
     * Bit 0x1 means data was set, 0x2 means the actions changed and 0x4 means a full invalidate.
     * The field starts at -1 until invalidateAll sets 0x4.
     */
    var dirtyFlags: Long = -1

    val imageView: AppCompatImageView

    val imageClickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    init {
        // The root container is only cleared of its tag and is not kept as a field.
        val loadingContainer: RelativeLayout = bindings[0] as RelativeLayout
        loadingContainer.setTag(null)
        this.imageView = bindings[1] as AppCompatImageView
        this.imageView.setTag(null)
        view.setTag(R.id.dataBinding, this)

        imageClickListener = ClickListener(1,0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            app.util.Outlines.ignore(variable)
            // Whatever is passed for id 4, cardData becomes null. Its type is not checked, so any
            // object is accepted.
            cardData = null
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (8 == variableId) {
            // The cast fails with ClassCastException unless the value is an ItemViewHolder or
            // null.
            actions = (variable as ItemViewHolder?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(8)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onClick(id: Int) {
        var imgSample = actions
        // With no actions set, the click does nothing.
        imgSample?.let {
            it.onItemClick()
        }
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The bits are read and reset under the lock, so updates made during binding schedule
            // another pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        app.util.Outlines.ignore(cardData)

        // Handle ImageView
        if (dirtyFlags and 0x5L != 0L) {
            val iv = this.imageView
            try {
                // Resource id 0 removes the current drawable, leaving the view empty.
                iv.setImageResource(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        if (dirtyFlags and 0x4L != 0L) {
            // The listener goes on the image view, not on the root container.
            imageView.setOnClickListener(imageClickListener)
        }
    }

}
