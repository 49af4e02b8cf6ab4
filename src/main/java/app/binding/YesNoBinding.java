/*
 * Maps a yes/no layout into four slots: the root LinearLayoutCompat at 0 and the tvDes, tvNo and
 * tvYes views at 1 to 3 through viewIdMap. It passes them to the base in slot order, so tvFirst is
 * the description, tvSecond is "no" and tvThird is "yes". The flags only record that a pass is
 * pending, because executeBindings() writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding for a yes/no layout with three text views and no bound values. executeBindings() only clears the
 * flags.
 */
public final class YesNoBinding extends ThreeTextBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The constructor's invalidateAll() replaces this -1 with 1.
     */
    public long dirtyFlags = -1;

    // Views without binding expressions and their slots in the bindings array.
    static {
        viewIdMap.put(R.id.tvDes, 1);
        viewIdMap.put(R.id.tvNo, 2);
        viewIdMap.put(R.id.tvYes, 3);
    }

    public YesNoBinding(@NonNull View rootView) {
        // The array size of 4 covers the root plus the three mapped text views.
        this(rootView, mapBindings(null, rootView, 4, null, viewIdMap));
    }

    private YesNoBinding(View rootView, Object[] bindings) {
        super((Object) null, rootView, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
            // Bit 1 is the only flag this class ever sets. executeBindings() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        // Every variable id is reported as accepted, but nothing is stored, so setting any
        // variable has no effect on the views.
        return true;
    }
}
