/*
 * Binds one card layout to a favorite entry and to its item holder. Setting variable 4 or 8
 * through setVariable records a dirty bit and requests a rebind. executeBindings then reads and
 * clears those bits under the instance lock and updates only the views the bits touch. The two
 * click listeners route back into onClick, which forwards to whatever holder is current at click
 * time, so swapping the holder needs no rebind of the listeners.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import app.base.ItemViewHolder;
import callback.ClickHandler;
import callback.ClickListener;
import entity.FavoriteEntity;
import androidx.core.content.ContextCompat;

public final class CardBindingImpl extends CardBinding implements ClickHandler {


    /**
     * Bit 1 means cardData changed, bit 2 means actions changed and bit 4 means everything must be
     * redrawn; invalidateAll in the constructor replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1;

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;


    public CardBindingImpl(@NonNull View root) {
        super(root, null);
        Object[] bindings = mapBindings(null, root, 4, null, null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        shareButton = (AppCompatImageView) bindings[2];
        shareButton.setTag(null);
        likeButton = (AppCompatImageView) bindings[3];
        likeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The first argument, 1 or 2, is the tag onClick tests to tell a click on the card area
        // from a click on the like button.
        mCallback1 = new ClickListener(1, 0, this);
        mCallback2 = new ClickListener(2, 0, this);
        invalidateAll();
    }

    @Override
    public void onClick(int tag) {
        // The holder is read when the click happens, and a null holder turns the click into a
        // no-op.
        if (tag == 1) {
            // Click
            ItemViewHolder model = this.actions;
            boolean hasActions = model != null;
            if (hasActions) {
                model.onItemClick();
            }
        } else if (tag == 2) {
            ItemViewHolder model = this.actions;

            boolean hasActions = model != null;
            if (hasActions) {
                model.onItemLongClick();
            }
        }
    }

    // --- Logic Execution ---

    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String imagePath = null;
        boolean favorite;
        Drawable likeDrawable = null;

        FavoriteEntity model = (FavoriteEntity) this.cardData;


        // Mask 5 covers bit 1 and bit 4, so a new card or a full invalidate redraws the image and
        // the icon, while a holder change alone (bit 2) does not. Any non-null model counts as
        // favorited and shows ic_favorited; a null model shows ic_favorite and passes a null path.
        if ((dirtyFlags & 5L) != 0L) {
            if (model != null) {
                favorite = true;
                imagePath = model.getName();
            } else {
                imagePath = null;
                favorite = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= favorite ? 16L : 8L;
            }

            likeDrawable = ContextCompat.getDrawable(this.likeButton.getContext(),
                    favorite ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        }

        // Listeners are attached only on a full invalidate, as from the constructor; setVariable
        // never sets bit 4, so they stay as first attached.
        if ((4L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.likeButton.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The image on shareButton comes from the entry's name, and the like icon is set in
            // the same pass, so both always reflect the same model.
            com.facebook.appevents.i_2.loadImage(this.shareButton, imagePath);
            this.likeButton.setImageDrawable(likeDrawable);
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 4 carries the card data and id 8 the holder, and any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            this.cardData = (FavoriteEntity) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            if (8 != variableId) {
                return false;
            }

            this.actions = (ItemViewHolder) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
        }

        return true;
    }


    public final View mboundView1;
    public final AppCompatImageView shareButton;

    public final AppCompatImageView likeButton;

}
