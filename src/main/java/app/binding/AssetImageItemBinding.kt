/*
 * Binds an item view to a SampleGalleryModel and an ItemViewHolder, loading the model's path from
 * the app's asset folder with Glide. setVariable stores a value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits, then loads the image and, on a full
 * invalidate, attaches the click listener to the container. A click comes back through onClick and
 * is passed to the holder's onItemClick. dirtyFlags is shared by these methods and guarded by
 * synchronized(this).
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.base.ItemViewHolder
import callback.ClickHandler
import callback.ClickListener
import app.gallery.SampleGalleryModel

class AssetImageItemBinding private constructor(view: View, bindings: Array<Any?>) : CardBinding(view, null as View?), ClickHandler {
    /**
     * Bit 0x1 means the card data changed, 0x2 means the actions changed and 0x4 means a full
     * invalidate. The field starts at -1 and becomes 0x4 once the init block calls invalidateAll.
     */
    var dirtyFlags: Long = -1

    val container: RelativeLayout

    val imageView: AppCompatImageView

    val imageClickListener: ClickListener

    /**
     * Two slots and no id map: slot 0 is the root RelativeLayout and slot 1 the image view, cast
     * in that order by the private constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    init {
        this.container = bindings[0] as RelativeLayout
        this.container.setTag(null)
        this.imageView = bindings[1] as AppCompatImageView
        this.imageView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Listener id 1 routes clicks to onClick here. It is created before invalidateAll, so the
        // first executeBindings already has it to attach.
        imageClickListener = ClickListener(1,0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops pending 0x1 and 0x2 bits. Bit 0x4 still
            // triggers both the image load (0x5 mask) and the listener.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Variable id 4 is the card model and id 8 the item actions. Any other id returns false so
        // the caller knows it was not handled.
        if (4 == variableId) {
            cardData = variable as SampleGalleryModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (8 == variableId) {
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
        // With no actions set, the click does nothing.
        var imgSample = actions
        imgSample?.let {
            it.onItemClick()
        }
    }
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The bits are copied and reset under the lock, so changes made while binding set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val cardModel = cardData as SampleGalleryModel?
        val imagePath = if (dirtyFlags and 0x5L != 0L && cardModel != null) cardModel.path else null
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(imageClickListener)
        }
        if (dirtyFlags and 0x5L != 0L) {
            val iv = imageView
            try {
                Glide.with(iv.context)
                    .asBitmap()
                    .load("file:///android_asset/$imagePath")
                    .into(iv)
            } catch (e: Exception) {
                // Exceptions thrown while starting the load are only printed, and the view keeps
                // its current image.
                e.printStackTrace()
            }
        }
    }
}
