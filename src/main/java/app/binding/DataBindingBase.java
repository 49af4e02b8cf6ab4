package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.q_2;

/** The base of the update prompt's binding (dialog_update_app): its "update" button. */
public abstract class DataBindingBase extends q_2 {
    public final AppCompatTextView tvUpdate;

    public DataBindingBase(Object bindingComponent, View root, AppCompatTextView tvUpdate) {
        super(root, 0, bindingComponent);
        this.tvUpdate = tvUpdate;
    }
}
