package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.ItemViewHolder;
import entity.Category2;

/**
 * Holds the bound item and its view holder. ItemBooth2colBinding sets both through setVariable().
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public Category2 item;
    public ItemViewHolder holder;

    public ItemBindingBase(View view, Object object) {
        super(object, view, 0);
    }
}
