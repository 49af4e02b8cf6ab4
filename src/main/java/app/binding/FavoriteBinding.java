/*
 * Binds a seven-slot layout: mapBindings fills the slots once, four of them go to
 * RecyclerBindingBase, and a nested ad placeholder in slot 2 is checked when present.
 * invalidateAll() sets the dirty flags and requests a rebind, executeBindings() clears them, and
 * hasPendingBindings() reports whether any bit is still set. No view is written during a pass, and
 * setVariable() keeps nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import ui.favorites.TopicsPresenter;

public final class FavoriteBinding extends RecyclerBindingBase {

    /**
     * Maps the layout ids to slots 3 to 6 of the bindings array; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.ivTick, 3);
        idMap.put(R.id.describe, 4);
        idMap.put(R.id.rcvFavorite, 5);
        idMap.put(R.id.rl_native, 6);
    }

    /**
     * Starts at -1, all bits set; the constructor's invalidateAll() replaces it with 2 before the
     * first pass.
     */
    public long dirtyFlags = -1L;

    public FavoriteBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, idMap));
    }

    // Receives the views mapped once by the public constructor.
    private FavoriteBinding(View view, Object[] bindings) {
        // Slots 1, 3, 5 and 6 become container, ivTick, rcvFavorite and rlNative, in the order
        // RecyclerBindingBase expects.
        super(
                null,
                view,
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[5],
                (RelativeLayout) bindings[6]
        );
        final TextView describe = (TextView) bindings[4];
        this.container.setTag(null);
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        final Object rclNativeAdLayout = bindings[2];
        // Slot 2 may be null, and validation runs only when that view exists. It throws if one of
        // the placeholder's required children is missing.
        if (rclNativeAdLayout != null) {
            NativeAdLoadingBinding.validate((View) rclNativeAdLayout);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2. executeBindings() only clears them and changes no view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 5, whose value must be a TopicsPresenter or the cast throws. Other ids
        // return false.
        if (5 == variableId) {
            TopicsPresenter item = (TopicsPresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
