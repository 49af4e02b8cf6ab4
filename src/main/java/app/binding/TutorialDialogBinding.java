package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.q_2;

import app.dialog.TutorialDialogFragment;

/** Base of the "how to use" dialog's binding (dialog_tutorial_use): its start button and dialog. */
public abstract class TutorialDialogBinding extends q_2 {
    public final AppCompatTextView btnStart;
    public TutorialDialogFragment handler;

    public TutorialDialogBinding(Object bindingComponent, View root, AppCompatTextView btnStart) {
        super(root, 0, bindingComponent);
        this.btnStart = btnStart;
    }
}
