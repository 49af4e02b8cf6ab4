/*
 * Abstract binding with no views of its own, holding a FavoritePresenter field and passing 3
 * observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import favorite.FavoritePresenter;

public abstract class SimpleBindingBase extends ViewDataBinding {
    public FavoritePresenter viewModel;

    public SimpleBindingBase(View view, Object obj) {
        super(obj, view, 3);
    }
}
