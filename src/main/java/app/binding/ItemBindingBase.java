package app.binding;

import android.view.View;

import app.base.ItemViewHolder;
import entity.Category2;

/**
 * Holds the bound item and its view holder. FavoriteBinding2 sets both through setVariable().
 */
public abstract class ItemBindingBase extends androidx.databinding.q_2 {
    public Category2 item;
    public ItemViewHolder holder;

    public ItemBindingBase(View view, Object object) {
        super(view, 0, object);
    }
}
