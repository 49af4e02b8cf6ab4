/*
 * Holds the start button, fixed at construction, and the dialog fragment, assigned later as
 * handler. The 0 passed to ViewDataBinding means this binding observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.TutorialDialogFragment;

/** Base of the "how to use" dialog's binding (dialog_tutorial_use): its start button and dialog. */
public abstract class TutorialDialogBinding extends ViewDataBinding {
    public final AppCompatTextView btnStart;
    public TutorialDialogFragment handler;

    public TutorialDialogBinding(Object bindingComponent, View root, AppCompatTextView btnStart) {
        super(bindingComponent, root, 0);
        this.btnStart = btnStart;
    }
}
