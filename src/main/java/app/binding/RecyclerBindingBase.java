package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a container, ivTick, rcvFavorite and rlNative in this order. For example, FavoriteBinding
 * passes slots 1, 3, 5 and 6. Passes 0 to the superclass.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public RecyclerBindingBase(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
        this.ivTick = appCompatImageView;
        this.rcvFavorite = recyclerView;
        this.rlNative = relativeLayout;
    }

    public final RelativeLayout rlNative;
    public final FrameLayout container;
    public final AppCompatImageView ivTick;
    public final RecyclerView rcvFavorite;
}
