/*
 * Binds one tile in a home row's horizontal list. executeBindings draws the thumbnail and a filled
 * or empty heart from the bound Category2. onClick sends taps back through the ChildViewHolder to
 * its adapter, the parent row and the HomePresenter. The child adapter sets item and holder,
 * raises dirty bits and calls requestRebind, and executeBindings later consumes those bits under
 * the binding's lock. A heart tap flips the flag in the parent row's list, rebinds at once and
 * then saves on an IO coroutine; a thumbnail tap opens the picture by name, either through an
 * interstitial or through the loading path.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.draw.home.HomeFragment
import app.draw.home.ChildViewHolder
import app.draw.home.HomePresenter
import app.draw.home.ShowAdCallback
import app.draw.home.LaunchImageLoadCoroutine
import app.draw.home.syncFavorite
import app.util.AdConfig
import entity.Category2
import app.base.BasePresenter
import callback.ClickHandler
import callback.ClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * Data binding for a favorite tile. Click id 1 is the thumbnail and id 2 is the heart button.
 * Dirty bits: 1 means the item changed, 2 means the state changed, and 4 means a full invalidate.
 */
class ItemDrawChildBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    ItemBaseBinding(root, null), ClickHandler {

    // The views are mapped before the base binding is constructed
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    /**
     * This starts with every bit set, but the init block's invalidateAll() replaces it with 4.
     */
    var dirtyFlags: Long = -1L

    // The names the child adapter sets: the item, its holder, the dirty bits.

    val thumbnailView: AppCompatImageView
    val favoriteButton: AppCompatImageView

    /**
     * The ids 1 and 2 select the branch taken in onClick.
     */
    val thumbnailClickListener: ClickListener = ClickListener(1, 0, this)
    val favoriteClickListener: ClickListener = ClickListener(2, 0, this)

    /**
     * Indices 0 to 2 match the count of 3 passed to mapBindings. mapBindings finds views by their
     * binding tags, so the tags are cleared only after the views are held.
     */
    init {
        (bindings[0] as CardView).tag = null
        thumbnailView = bindings[1] as AppCompatImageView
        thumbnailView.tag = null
        favoriteButton = bindings[2] as AppCompatImageView
        favoriteButton.tag = null

        // Registers this binding on the root view so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this)
        // Sets bit 4 so the first pass attaches the click listeners.
        invalidateAll()
    }

    /**
     * The argument is the id a ClickListener was built with, not a View. Any id other than 1 or 2
     * does nothing.
     */
    override fun onClick(view: Int) {
        if (view != 1) {
            if (view == 2) {
                // A heart tap made before a holder is assigned is dropped.
                val childHolder = holder
                if (childHolder != null) {
                    // The timestamp lives in a static field, not in this binding, so there is one
                    // 250 ms window for all tiles rather than one per tile.
                    val currentTime = System.currentTimeMillis()
                    val clickAllowed: Boolean
                    // Ignore taps that follow the last accepted one within 250 ms
                    if (currentTime - com.facebook.appevents.n_2.lastClickTime < 250L) {
                        clickAllowed = false
                    } else {
                        // Only accepted taps move the timestamp, so a burst of taps cannot keep
                        // extending the block.
                        com.facebook.appevents.n_2.lastClickTime = currentTime
                        clickAllowed = true
                    }
                    if (clickAllowed) {
                        val adapter = childHolder.adapter
                        // The holder's position indexes the parent row's categories list. A
                        // position past its end throws IndexOutOfBoundsException.
                        val selected = adapter.parentHolder.itemCategories.categories[childHolder.position]
                        val parentHolder = adapter.parentHolder
                        // `selected` is the same list entry, so this flips its favorite flag in
                        // place.
                        selected.isFavorite = !parentHolder.itemCategories.categories[childHolder.position].isFavorite

                        val data = parentHolder.itemCategories.categories[childHolder.position]
                        val position = childHolder.position
                        // Reassigning the same item sets bit 1, so executeBindings reloads the
                        // heart drawable straight away, before the IO save runs.
                        childHolder.categories = data
                        childHolder.itemPosition = position
                        // These steps do what setVariable(4, data) and setVariable(2, childHolder)
                        // do, on the holder's binding: each raises its bit under that binding's
                        // lock before requestRebind.
                        val binding = childHolder.binding as ItemDrawChildBindingImpl
                        binding.item = data
                        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 1 }
                        binding.notifyPropertyChanged(4)
                        binding.requestRebind()
                        binding.holder = childHolder
                        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 2 }
                        binding.notifyPropertyChanged(2)
                        binding.requestRebind()

                        val listener = parentHolder.adapter.listener
                        val categoryList = parentHolder.itemCategories
                        // The index and category are captured now, so the save uses this tap's
                        // position even if the childHolder is rebound later.
                        val index = childHolder.position
                        val category = categoryList.categories[index]
                        // The cast throws ClassCastException if the row's listener holds a handler
                        // of another type.
                        val updater = listener.handler as HomePresenter
                        // The scope is created for this tap and is held nowhere, so nothing
                        // cancels the save when the screen closes.
                        CoroutineScope(Dispatchers.IO).launch {
                            updater.syncFavorite(index, category, categoryList)
                        }
                    }
                }
            }
        } else {
            // The thumbnail path reads the name from the holder's own category, not from the
            // parent list.
            val childHolder = holder
            if (childHolder != null) {
                val listener = childHolder.adapter.parentHolder.adapter.listener
                val categories = childHolder.categories
                val presenter = listener.handler as HomePresenter
                // A blank name opens nothing.
                if (BasePresenter.canClick() && categories.name.length > 0) {
                    val fragment = presenter.view as HomeFragment
                    val extra = categories.name
                    val activity = fragment.requireActivity()
                    // If the interstitial is shown, ShowAdCallback receives the name and the
                    // return skips the direct open. Every other case falls through to the loading
                    // path.
                    if (com.facebook.appevents.g_2.canRequestAds(activity)) {
                        val adHelper = AdConfig.modeHandler
                        if (AdConfig.interItem && AdConfig.interItemAd != null &&
                            com.nlbn.ads.util.ConsentManager.getInstance(fragment.requireActivity()).canRequestAds() && adHelper.canShowAds()
                        ) {
                            com.nlbn.ads.util.AdManager.getInstance().showInterstitial(
                                fragment.requireActivity(),
                                AdConfig.interItemAd,
                                ShowAdCallback(fragment, extra)
                            )
                            return
                        }
                    }
                    // showLoading is called before the coroutine is launched, so it always comes
                    // before the image load.
                    fragment.showLoading()
                    CoroutineScope(Dispatchers.IO).launch {
                        LaunchImageLoadCoroutine(extra, fragment).invoke(this)
                    }
                }
            }
        }
    }

    /**
     * The item is read once into a local, so the whole pass uses the same item.
     */
    override fun executeBindings() {
        val item = item
        var drawable: Drawable? = null
        var flags: Long
        var thumbnailContent: String? = null
        var isFavorite = false

        // The flags are read and cleared under the lock. Bits set while binding is running survive
        // for the next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }

        // 5 = bit 1 (item) | bit 4 (full invalidate). A change to the state alone (bit 2) redraws
        // nothing.
        if (flags and 5L != 0L) {
            // A null item shows an unfavorited heart and passes null as the thumbnail content.
            if (item != null) {
                isFavorite = item.isFavorite
                thumbnailContent = item.name
            }
            flags = flags or if (isFavorite) 16L else 8L
            // After construction the flags are 4. With a null item, isFavorite stays false, so
            // ic_favorite is loaded and loadImage receives null.
            drawable = ContextCompat.getDrawable(
                favoriteButton.context,
                if (isFavorite) R.drawable.ic_favorited else R.drawable.ic_favorite
            )
        }

        // The mask is the same as above, so the views are only touched in a pass that has just
        // computed the drawable and the content.
        if (flags and 5L != 0L) {
            com.facebook.appevents.i_2.loadImage(thumbnailView, thumbnailContent)
            favoriteButton.setImageDrawable(drawable)
        }

        // Listeners are attached only on a full invalidate, so normally once after construction.
        if (flags and 4L != 0L) {
            thumbnailView.setOnClickListener(thumbnailClickListener)
            favoriteButton.setOnClickListener(favoriteClickListener)
        }
    }

    /**
     * Returns true while any bit is set, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigning 4 instead of OR-ing it drops pending bits 1 and 2. Nothing is lost: the mask 5
     * includes bit 4, and bit 2 drives no work.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }

    /** Public, as ChildAdapter sets this binding's fields itself and then asks for the rebind. */
    public override fun requestRebind() {
        super.requestRebind()
    }

    /**
     * Id 4 is the item and id 2 is the holder state. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // For example, setVariable(4, c) leaves the flags at 1, so the image and heart are redrawn
        // but the listeners are not attached again.
        if (4 == variableId) {
            this.item = value as Category2?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(4)
            requestRebind()
        } else {
            if (2 != variableId) return false
            holder = value as ChildViewHolder?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(2)
            requestRebind()
        }
        return true
    }

    /**
     * Always returns false, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
