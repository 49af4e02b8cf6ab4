package app.binding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Adds one view, card, and two untyped public fields, viewModel and item, that subclasses assign.
 */
public abstract class PlainViewBinding extends q_2 {
    public Object viewModel;
    public Object item;

    public PlainViewBinding(View view, View parent, Object obj) {
        super(view, 0, obj);
        this.card = parent;
    }

    public final View card;
}
