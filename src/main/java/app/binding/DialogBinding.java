/*
 * Abstract binding base for the image-selection dialog layout, holding the dialog fragment its
 * click handlers act on.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.SelectImageDialogFragment;

public abstract class DialogBinding extends ViewDataBinding {

    public SelectImageDialogFragment dialogModel;

    public DialogBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }
}
