/*
 * Abstract binding holding a thumbnail, a close icon and a label, plus a MyCreationModel and an
 * ItemViewHolder that start null and are set from outside. The first image parameter becomes
 * thumbnail and the second becomes closeIcon, although the assignments run in another order.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.base.ItemViewHolder;
import creations.MyCreationModel;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public MyCreationModel viewModel;

    public ImageTextBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.closeIcon = appCompatImageView2;
        this.label = appCompatTextView;
        this.thumbnail = appCompatImageView;
    }

    public ItemViewHolder item;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView label;
}
