/*
 * Abstract binding holding a checked flag, with setChecked left to subclasses. Its constructor
 * takes view before obj, the reverse of ViewDataBinding's order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableBindingBase extends ViewDataBinding {
    public boolean checked;

    public CheckableBindingBase(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setChecked(boolean isChecked);
}
