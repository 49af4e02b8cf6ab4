/*
 * Binds the image-selection dialog's two text views to click handling. The constructor maps the
 * three views, creates listeners with ids 1 and 2 and invalidates, so the first executeBindings
 * attaches them. Clicks then come back through onClick, which reads dialogModel at that moment.
 * setVariable with id 5 only stores the dialog and marks bit 1, which executeBindings does not act
 * on.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import callback.ClickHandler;
import callback.ClickListener;
import app.dialog.SelectImageDialogFragment;

public final class DialogBindingImpl extends DialogBinding implements ClickHandler {
    public final ClickListener confirmListener;
    public final ClickListener dismissListener;
    public long mDirtyFlags = -1;

    public DialogBindingImpl(@NonNull View root) {
        super(root,null);
        Object[] bindings = mapBindings(null, root, 3, null, null);

        LinearLayoutCompat linear = (LinearLayoutCompat) bindings[0];
        linear.setTag(null);
        titleText = (AppCompatTextView) bindings[1];
        titleText.setTag(null);
        actionText = (AppCompatTextView) bindings[2];
        actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 confirms and goes on actionText; id 1 dismisses and goes on titleText, as
        // executeBindings wires them.
        confirmListener = new ClickListener(2, 0, this);
        dismissListener = new ClickListener(1, 0, this);
        invalidateAll();
    }

    // --- ClickHandler Implementation ---

    @Override
    public void onClick(int tag) {
        if (tag == 1) {
            // Dismiss
            SelectImageDialogFragment dialog = this.dialogModel;
            boolean hasDialog = dialog != null;
            if (hasDialog) {
                dialog.dismiss();
            }
        } else if (tag == 2) {
            // Confirm
            SelectImageDialogFragment dialog = this.dialogModel;
            boolean hasDialog = dialog != null;
            // onSelect runs before dismiss, so the selection callback fires while the dialog is
            // still showing; with no dialog set, the click does nothing.
            if (hasDialog) {
                dialog.onSelect.invoke();
                dialog.dismiss();
            }
        }
    }

    // --- Logic Execution ---

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll, attaches the listeners. Bit 1 from setVariable needs
        // no rebind, because the handlers look up the dialog on each click.
        if ((dirtyFlags & 2) != 0L) {
            this.titleText.setOnClickListener(this.dismissListener);
            this.actionText.setOnClickListener(this.confirmListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (5 == variableId) {
            dialogModel = (SelectImageDialogFragment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView titleText;
}
