/*
 * Builds the loading dialog's binding. inflate() creates dialog_loading without a parent and
 * passes its root to the constructor. The constructor maps the root and the loading view into a
 * two-slot array and hands the image to ImageBindingBase. Only a dirty flag is tracked, and the
 * constructor's invalidateAll() requests the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.dialog.LoadingDialog;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding for a loading layout with a LinearLayout root and one ImageView. There are no bound
 * values, so executeBindings() only clears the flags.
 */
public final class DialogLoadingBinding extends ImageBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, then invalidateAll() in the constructor sets it to 2.
     */
    public long dirtyFlags = -1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        // loading takes slot 1, which the constructor hands to ImageBindingBase as imageView.
        viewIdMap.put(R.id.loading, 1);
    }

    /** Inflates dialog_loading and binds it. */
    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, and no
        // parent layout params are applied.
        return new DialogLoadingBinding(inflater.inflate(R.layout.dialog_loading, null, false));
    }

    public DialogLoadingBinding(@NonNull View rootView) {
        // 2 is the array size: slot 0 for the tagged root, slot 1 for loading.
        this(rootView, mapBindings(null, rootView, 2, null, viewIdMap));
    }

    private DialogLoadingBinding(View rootView, Object[] bindings) {
        super((Object) null, rootView, (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // The value 2 only marks the binding pending; executeBindings() never tests which bit
            // is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        // Id 1 accepts a LoadingDialog without storing it, but the cast still throws on another
        // type. Other ids return false.
        if (1 == localFieldId) {
            LoadingDialog dialog = (LoadingDialog) object;
            return true;
        }
        return false;
    }
}
