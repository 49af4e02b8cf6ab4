package app.binding;

import android.view.View;

import androidx.databinding.q_2;

import favorite.FavoritePresenter;

/**
 * Holds no views of its own, only a FavoritePresenter field. Passes 3 to the superclass.
 */
public abstract class SimpleBindingBase extends q_2 {
    public FavoritePresenter viewModel;

    public SimpleBindingBase(View view, Object obj) {
        super(view, 3, obj);
    }
}
