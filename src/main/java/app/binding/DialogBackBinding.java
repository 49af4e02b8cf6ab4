/*
 * Binds a dialog layout, a LinearLayoutCompat holding two text choices, to a BackDialogFragment
 * held in handler. The constructor maps the three views, tags itself on the root, builds one
 * ClickListener per choice and calls invalidateAll(). The pass that follows attaches both
 * listeners, and onClick then picks the choice by the listener's id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import callback.ClickHandler;
import callback.ClickListener;
import app.dialog.BackDialogFragment;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding for a two-choice dialog. A click on firstText or secondText reports a choice through
 * onClose and then dismisses the dialog.
 */
public final class DialogBackBinding extends BaseViewBinder implements ClickHandler {

    /**
     * Starts at -1 so the binding counts as pending. invalidateAll() in the constructor then
     * replaces it with 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ClickListener _internalCallbackclickListener1;
    @NonNull
    public final ClickListener _internalCallbackclickListener2;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public DialogBackBinding(@NonNull View rootView) {
        // BaseViewBinder gets the root and a null component. The handler field that onClick and
        // setVariable use is inherited from it.
        super(rootView, null);
        // The bindings array has three slots: 0 is the LinearLayoutCompat root, 1 is firstText, 2
        // is secondText.
        Object[] bindings = mapBindings(null, rootView, 3, null, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.firstText = (AppCompatTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (AppCompatTextView) bindings[2];
        this.secondText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The first arguments, 1 and 2, are the same values onClick tests for.
        this._internalCallbackclickListener1 = new ClickListener(1, 0, this);
        this._internalCallbackclickListener2 = new ClickListener(2, 0, this);
        // This runs last, after both listeners exist, because the pass it requests sets them on
        // the two texts.
        invalidateAll();
    }

    /**
     * Button 1 passes 0 and button 2 passes 1 to onClose, always before dismiss(). Any other
     * value, or a null dialog, does nothing.
     */
    @Override
    public final void onClick(int button) {
        boolean bool0 = false;
        boolean bool1 = true;
        if (button != 1) {
            if (button == 2) {
                BackDialogFragment callback = this.handler;
                bool0 = callback != null;
                if (bool0) {
                    callback.onClose.invoke(1);
                    callback.dismiss();
                }
            }
        } else {
            BackDialogFragment callback = this.handler;
            bool1 = callback != null;
            if (bool1) {
                callback.onClose.invoke(0);
                callback.dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long bits1;
        synchronized (this) {
            bits1 = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // wait for the next one.
            this.dirtyFlags = 0;
        }

        // Bit 2 is set only by invalidateAll(), so listeners are attached on full invalidation and not on
        // every dialog change (bit 1).
        if ((bits1 & 2) != 0) {
            this.firstText.setOnClickListener(this._internalCallbackclickListener1);
            this.secondText.setOnClickListener(this._internalCallbackclickListener2);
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
            // This assigns 2 rather than ORing it, dropping any pending bit 1. No view shows
            // handler data, so bit 2 is all a full pass needs.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object param, int what) {
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        if (5 == localFieldId) {
            // onClick reads this.dialog when the click happens, so a new dialog takes effect
            // without reattaching listeners.
            this.handler = (BackDialogFragment) object;
            synchronized (this) {
                // Bit 1 makes hasPendingBindings() true, but executeBindings() does no work for it
                // alone.
                dirtyFlags |= 1;
            }
            // notifyPropertyChanged(5) tells callbacks added to this binding that variable 5
            // changed.
            notifyPropertyChanged(5);
            requestRebind();
            return true;
        }
        return false;
    }
}
