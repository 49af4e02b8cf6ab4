/*
 * Binds a two-column list cell. From a Category2 item it loads the image by the item's name and
 * picks the favourite or unfavourited icon, and it routes clicks on holderView and favoriteImage
 * to an ItemViewHolder. setVariable stores the item (id 4) or the holder (id 8) and marks bit 1 or
 * bit 2, and invalidateAll sets bit 4. executeBindings redraws the image and icon on bit 1 or 4
 * and attaches the listeners only on bit 4.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ItemViewHolder;
import callback.ClickHandler;
import callback.ClickListener;
import entity.Category2;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import androidx.core.content.ContextCompat;

/**
 * Binding for a list item with an image, a clickable holder area and a favourite icon. The icon's
 * drawable follows item.isFavorite().
 */
public final class ItemBooth2colBinding extends ItemBindingBase implements ClickHandler {

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final View holderView;
    @NonNull
    public final AppCompatImageView favoriteImage;
    @NonNull
    public final AppCompatImageView img;
    @NonNull
    public final ClickListener _internalCallbackclickListener1;
    @NonNull
    public final ClickListener _internalCallbackclickListener2;

    public ItemBooth2colBinding(@NonNull View rootView) {
        // The superclass gets the root first; the views are mapped afterwards, here in this
        // constructor.
        super(rootView, null);
        // The bindings array has four slots: 0 is the ConstraintLayout root, 1 holderView, 2 img,
        // 3 favoriteImage.
        Object[] bindings = mapBindings(null, rootView, 4, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.holderView = (View) bindings[1];
        this.holderView.setTag(null);
        this.img = (AppCompatImageView) bindings[2];
        this.img.setTag(null);
        this.favoriteImage = (AppCompatImageView) bindings[3];
        this.favoriteImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are what onClick receives. Both listeners are built before invalidateAll, so
        // the first pass, with bit 4, attaches them.
        this._internalCallbackclickListener1 = new ClickListener(1, 0, this);
        this._internalCallbackclickListener2 = new ClickListener(2, 0, this);
        invalidateAll();
    }

    /**
     * Listener 1 sits on holderView and calls onItemClick. Listener 2 sits on favoriteImage and
     * calls onItemLongClick. The holder is read at click time, so a null holder makes a click do
     * nothing.
     */
    @Override
    public final void onClick(int button) {
        boolean bool0 = false;
        boolean bool1 = true;
        if (button != 1) {
            if (button == 2) {
                ItemViewHolder holder = this.holder;
                bool0 = holder != null;
                if (bool0) {
                    holder.onItemLongClick();
                }
            }
        } else {
            ItemViewHolder holder = this.holder;
            bool1 = holder != null;
            if (bool1) {
                holder.onItemClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // item is read once, so a whole pass uses a single item.
        Category2 item = this.item;
        String imagePath = null;
        // Mask 5 = 1|4. Bit 1 comes from a new item and bit 4 from invalidateAll(), and either one recomputes
        // the image and icon. Bit 2 (a new holder) needs no view update.
        long itemBits = flags & 5;
        Drawable favoriteIcon = null;

        if (itemBits != 0) {
            boolean isFavorite = false;
            // A null item leaves imagePath null and isFavorite false, so the unfavourited icon is
            // shown. Example: isFavorite() true selects ic_favorited.
            if (item != null) {
                isFavorite = item.isFavorite();
                imagePath = item.getName();
            }
            if (isFavorite) {
                // Bits 16 and 8 only record which branch was taken; the masks tested below, 4 and
                // 5, include neither.
                flags |= 16L;
            } else {
                flags |= 8L;
            }
            // Example: flags 1 with an item that is not a favourite give ic_favorite and the
            // item's name as imagePath. The listeners are left alone, since bit 4 is clear.
            favoriteIcon = ContextCompat.getDrawable(this.favoriteImage.getContext(), isFavorite ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        }

        // Listeners are attached only on full invalidation (bit 4).
        if ((flags & 4) != 0) {
            this.holderView.setOnClickListener(this._internalCallbackclickListener1);
            this.favoriteImage.setOnClickListener(this._internalCallbackclickListener2);
        }

        // Same mask as itemBits, so imagePath and favoriteIcon are always computed before they are used
        // here.
        if ((flags & 5) != 0) {
            // imagePath is the item's name, or null when item is null, and it is passed on as is.
            com.facebook.appevents.i_2.loadImage(this.img, imagePath);
            this.favoriteImage.setImageDrawable(favoriteIcon);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        // Id 4 sets the item and marks bit 1. Id 8 sets the holder and marks bit 2.
        if (4 == localFieldId) {
            this.item = (Category2) object;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (8 == localFieldId) {
            // No block in executeBindings tests bit 2, yet clicks still reach the new holder,
            // because onClick reads this.holder on each click.
            this.holder = (ItemViewHolder) object;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        }
        // Any other id leaves the binding unchanged.
        return false;
    }
}
