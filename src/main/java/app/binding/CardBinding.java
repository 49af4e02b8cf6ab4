/*
 * Abstract data-binding base for a card layout, holding the card's data object and the item holder
 * that receives its clicks.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.ItemViewHolder;

public abstract class CardBinding extends ViewDataBinding {

    public Object cardData;

    public ItemViewHolder actions;

    public CardBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

}
