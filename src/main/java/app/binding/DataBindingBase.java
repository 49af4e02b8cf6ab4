/*
 * Keeps the update prompt's button as a final field for a subclass that binds the layout. The 0
 * given to the base means no observables are watched.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** The base of the update prompt's binding (dialog_update_app): its "update" button. */
public abstract class DataBindingBase extends ViewDataBinding {
    public final AppCompatTextView tvUpdate;

    public DataBindingBase(Object bindingComponent, View root, AppCompatTextView tvUpdate) {
        super(bindingComponent, root, 0);
        this.tvUpdate = tvUpdate;
    }
}
