/*
 * Binds one MyCreationModel to an item card and forwards its three clicks to an ItemViewHolder.
 * setVariable stores the model (bit 0x1) or the holder (bit 0x4), and invalidateAll sets 0x8. No
 * observable fields are registered, so a model changed in place shows up only after it is set
 * again or the binding is invalidated. executeBindings fills the texts and the image from the
 * model on 0x1 or 0x8, and wires the click listeners and the marquee title only on 0x8. The holder
 * is read only inside onClick, at the moment of the click.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.base.ItemViewHolder
import app.creation.ListViewModel
import creations.MyCreationModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binds one MyCreationModel into a card layout with nine view slots. Slots 6, 7 and 3 go to the base
 * class, which exposes them as thumbnail, closeIcon and label.
 */
class SampleItemBinding private constructor(view: View, bindings: Array<Any?>) :
    ImageTextBindingBase(
        null,
        view,
        bindings[6] as AppCompatImageView,
        bindings[7] as AppCompatImageView,
        bindings[3] as AppCompatTextView
    ),
    ClickHandler {
    /**
     * Pending-work bits: 0x1 model set, 0x4 holder set, 0x8 full refresh. 0x10 and 0x20 record
     * which visibility branch ran.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val imageView: AppCompatImageView
    @JvmField
    val labelView: AppCompatTextView
    @JvmField
    val subtitleView: AppCompatTextView
    /**
     * Each listener passes its source id to onClick: 3 for closeIcon, 1 for rootLayout and 2 for
     * thumbnail.
     */
    @JvmField
    val imageClickListener: ClickListener
    @JvmField
    val rootClickListener: ClickListener
    @JvmField
    val cardClickListener: ClickListener

    /**
     * Maps nine slots with no includes; only the card is located by id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    init {
        bindings[8] as CardView
        thumbnail.setTag(null)
        closeIcon.setTag(null)
        (bindings[0] as CardView).setTag(null)
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.setTag(null)
        imageView = bindings[2] as AppCompatImageView
        imageView.setTag(null)
        labelView = bindings[4] as AppCompatTextView
        labelView.setTag(null)
        subtitleView = bindings[5] as AppCompatTextView
        subtitleView.setTag(null)
        label.setTag(null)
        view.setTag(R.id.dataBinding, this)
        imageClickListener = ClickListener(3, 0, this)
        rootClickListener = ClickListener(1, 0, this)
        cardClickListener = ClickListener(2, 0, this)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            // A tap on the root is delegated to the holder's onItemClick.
            1 -> {
                val holder = item
                holder?.onItemClick()
            }
            // A tap on the thumbnail reports the holder's current adapter position and item to the
            // adapter callback. Nothing happens if there is no callback, and a null item makes !!
            // throw.
            2 -> {
                val holder = item
                if (holder != null) {
                    val listener = holder.adapter.callback
                    if (listener != null) {
                        val position = holder.adapterPosition
                        val value = holder.item
                        listener.onEventEnd(position, value!!)
                    }
                }
            }
            // A tap on closeIcon calls the holder's onItemLongClick.
            3 -> {
                val holder = item
                holder?.onItemLongClick()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val sampleItem = viewModel
        // 9 is the model bit plus the full-refresh bit.
        val itemFlags = dirtyFlags and 9L
        var imagePath: String? = null
        var image: Any? = null
        val labelText: String?
        val visibility: Int
        val title: String?
        val subtitle: String?
        if (itemFlags != 0L) {
            if (sampleItem != null) {
                // durationFile goes to subtitleView, nameFile to the label, timeSaveFile to
                // labelView and image to the path that is loaded. file only decides whether the
                // icons are visible.
                subtitle = sampleItem.durationFile
                title = sampleItem.nameFile
                imagePath = sampleItem.image
                labelText = sampleItem.timeSaveFile
                image = sampleItem.file
            } else {
                subtitle = null
                title = null
                imagePath = null
                labelText = null
            }
            // thumbnail and closeIcon show only when file is non-null; otherwise they are
            // INVISIBLE and keep their space. A null model always gives INVISIBLE.
            val hasExtra = image != null
            if (itemFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasExtra) 32L else 16L)
            }
            visibility = if (hasExtra) View.VISIBLE else View.INVISIBLE
            // From here on, image holds the path, so Glide loads the image string and not the
            // file.
            image = imagePath
        } else {
            visibility = View.VISIBLE
            subtitle = null
            title = null
            labelText = null
        }
        // Runs only on a full refresh, because the listeners and the title styling do not depend
        // on the model.
        if ((dirtyFlags and 8L) != 0L) {
            thumbnail.setOnClickListener(cardClickListener)
            closeIcon.setOnClickListener(imageClickListener)
            rootLayout.setOnClickListener(rootClickListener)
            val textViewTitle = label
            // Scrolls a long title as a marquee
            try {
                textViewTitle.setMaxLines(1)
                textViewTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                textViewTitle.setFocusable(true)
                textViewTitle.setFocusableInTouchMode(true)
                textViewTitle.setSingleLine(true)
                textViewTitle.setMarqueeRepeatLimit(-1)
                textViewTitle.setHorizontalScrollBarEnabled(true)
                // A marquee scrolls only while its view is selected or focused, hence setSelected
                // and requestFocus; the limit of -1 repeats it without end.
                textViewTitle.setSelected(true)
                textViewTitle.requestFocus()
            } catch (e: Exception) {
                // The failure is only printed, and the content block below still runs.
                e.printStackTrace()
            }
        }
        if ((dirtyFlags and 9L) != 0L) {
            thumbnail.setVisibility(visibility)
            closeIcon.setVisibility(visibility)
            val imageTarget = imageView
            try {
                // For example, a null or empty path shows R.drawable.sample_creation, even when
                // file is set and the icons are visible.
                if (image == null || imagePath.isNullOrEmpty()) {
                    imageTarget.setImageResource(R.drawable.sample_creation)
                } else {
                    // The Glide request is tied to the image view's context.
                    val requestManager = Glide.with(imageTarget.context)
                    requestManager.load(image).into(imageTarget)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            TextViewBindingAdapter.setText(labelView, labelText)
            TextViewBindingAdapter.setText(subtitleView, subtitle)
            TextViewBindingAdapter.setText(label, title)
        }
    }

    /**
     * There are no includes, so only this binding's bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 passes both masks, so the listeners, the styling and the content are all
            // applied.
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Id 4 stores the model and triggers the content block. Id 5 is cast and accepted but neither
     * stored nor flagged. Id 8 stores the holder and sets 0x4, which no mask in executeBindings
     * tests. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (4 == variableId) {
            viewModel = variable as MyCreationModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (5 == variableId) {
            variable as ListViewModel?
        } else {
            if (8 != variableId) {
                return false
            }
            item = variable as ItemViewHolder?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(8)
            requestRebind()
        }
        return true
    }

    /**
     * Always false, since this binding registers no observables.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Only the card, in slot 8, is located by id; the other views are located by binding tag.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.card, 8)
        }
    }
}
