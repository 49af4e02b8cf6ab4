package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding for a layout whose only named view is one FrameLayout. executeBindings() only clears the flags, so
 * nothing is ever written to the view.
 */
public final class FrameBinding extends FrameBindingRoot {

    /**
     * Any nonzero value makes hasPendingBindings() return true. The constructor's call to invalidateAll() replaces this -1 with
     * 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout frame;

    public FrameBinding(@NonNull View rootView) {
        super(rootView, 0, null);
        // The bindings array has a single slot. Slot 0 is the frame.
        Object[] bindings = mapBindings(null, rootView, 1, null, null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // view get back to it.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Every read and write of dirtyFlags goes through this object's lock.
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
        if (5 == localFieldId) {
            app.util.Outlines.ignore(object);
            this.viewModel = object;
            return true;
        }
        return false;
    }
}
