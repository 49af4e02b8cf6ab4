/*
 * Wires one button of the tutorial dialog: its click runs the handler's gotoSketch callback with
 * the dialog and then dismisses it. The constructor maps two views, clears their tags, registers
 * itself on the root and calls invalidateAll. That call sets bit 2, so the first executeBindings
 * attaches the listener.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.TutorialDialogFragment;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

/** Binding of dialog_tutorial_use: the start button goes on to sketch (gotoSketch) and closes the dialog. */
public final class DialogTutorialUseBinding extends TutorialDialogBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1;

    public DialogTutorialUseBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private DialogTutorialUseBinding(View root, Object[] bindings) {
        // Slot 1 of the two-slot array is the text view that the superclass keeps as btnStart.
        super(null, root, (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        btnStart.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only bit 2, which is set by invalidateAll, attaches the listener.
        if ((flags & 2L) != 0) {
            btnStart.setOnClickListener(v -> {
                // handler is read on each click, so a handler set after the listener was attached
                // still takes effect, and a null handler makes the click do nothing.
                TutorialDialogFragment dialog = handler;
                if (dialog != null) {
                    dialog.getGotoSketch().invoke(dialog);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        handler = (TutorialDialogFragment) variable;
        synchronized (this) {
            // Bit 1 is not among the bits executeBindings tests, so a new handler alone causes no
            // view update.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
