/*
 * Abstract binding with untyped viewModel and item fields and a final card view. Its constructor
 * takes view, card and then obj, and it passes 0 observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
    public Object viewModel;
    public Object item;

    public PlainViewBinding(View view, View parent, Object obj) {
        super(obj, view, 0);
        this.card = parent;
    }

    public final View card;
}
