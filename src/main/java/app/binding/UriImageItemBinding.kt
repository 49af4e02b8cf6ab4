/*
 * Binds an item view to a GalleryModel and an ItemViewHolder, showing the image at the model's
 * contentUri. The variable ids and dirty bits match the asset-based binding. executeBindings does
 * not load the image itself: it hands an ImageLoadCoroutine for the image view and URI to
 * ViewUtils.launch with a scope created for Dispatchers.Main. Clicks on the root container are
 * passed to the holder's onItemClick.
 */
package app.binding

import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.base.ItemViewHolder
import callback.ClickHandler
import callback.ClickListener
import kotlinx.coroutines.Dispatchers
import app.gallery.GalleryModel
import app.scope.ScopeFactory
import app.tracking.ViewUtils
import app.util.ImageLoadCoroutine

class UriImageItemBinding private constructor(view: View, bindings: Array<Any?>) : CardBinding(view, null), ClickHandler {
    /**
     * Bit 0x1 means the model changed, 0x2 means the actions changed and 0x4 means a full
     * invalidate. The field starts at -1 and becomes 0x4 from the init block.
     */
    var dirtyFlags: Long = -1

    val container: RelativeLayout

    val imageView: AppCompatImageView

    val imageClickListener: ClickListener

    /**
     * Two slots: slot 0 is the root container and slot 1 the image view.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    init {
        this.container = bindings[0] as RelativeLayout
        this.container.setTag(null)
        this.imageView = bindings[1] as AppCompatImageView
        this.imageView.setTag(null)

        view.setTag(R.id.dataBinding, this)

        imageClickListener = ClickListener(1,0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 makes the next pass both start an image load and attach the click
            // listener.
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
        var variableSet = true
        if (4 == variableId) {
            // The cast fails with ClassCastException unless the value is a GalleryModel or null.
            cardData = variable as GalleryModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (8 == variableId) {
            actions = (variable as ItemViewHolder?)
            // Bit 0x2 by itself starts no reload, because it is outside mask 0x5.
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
            dirtyFlags = this.dirtyFlags
            // The bits are taken and reset under the lock, so later setVariable calls schedule
            // another pass.
            this.dirtyFlags = 0
        }
        val cardModel = cardData as GalleryModel?
        val imagePath: Uri?
        if (dirtyFlags and 0x5L != 0L) {
            imagePath = if (cardModel != null) {
                cardModel.contentUri
            } else {
                null
            }
        } else {
            imagePath = null
        }
        if (dirtyFlags and 0x4L != 0L) {
            val loadOrCaptureImage = container
            // The listener goes on the root container, so the whole item is clickable.
            loadOrCaptureImage.setOnClickListener(imageClickListener)
        }
        if (dirtyFlags and 0x5L != 0L) {
            val iv = imageView
            // Each qualifying pass creates a new main-dispatcher scope and starts another load for
            // the current URI, which may be null.
            ViewUtils.launch(ScopeFactory.create(Dispatchers.Main), null, 0, ImageLoadCoroutine(iv, imagePath, null), 3)
        }
    }



}
