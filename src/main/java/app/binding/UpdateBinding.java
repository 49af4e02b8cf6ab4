/*
 * Binds a three-slot layout and passes the slot 1 text view to DataBindingBase. The flag cycle
 * updates no views: invalidateAll() sets 0x1 and requests a rebind, and executeBindings() clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

public final class UpdateBinding extends DataBindingBase {

    /**
     * Maps tvUpdate to slot 1 and tvDes to slot 2; slot 0 holds the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUpdate, 1);
        sViewsWithIds.put(R.id.tvDes, 2);
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll() then replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public UpdateBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private UpdateBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[1]);
        AppCompatTextView tvDes = (AppCompatTextView) bindings[2];
        ConstraintLayout bg = (ConstraintLayout) bindings[0];
        bg.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding() can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Only executeBindings() clears the flags back to 0.
            if (mDirtyFlags != 0) {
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
        // Returns true for every variable id and keeps nothing, so each variable is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings() return false until the next
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
}
