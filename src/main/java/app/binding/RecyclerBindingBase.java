package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a container, icon, list and ad container in this order. For example, FavoriteBinding
 * passes slots 1, 3, 5 and 6. Passes 0 to the superclass.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public RecyclerBindingBase(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
        this.icon = appCompatImageView;
        this.list = recyclerView;
        this.adContainer = relativeLayout;
    }

    public final RelativeLayout adContainer;
    public final FrameLayout container;
    public final AppCompatImageView icon;
    public final RecyclerView list;

    /** The views under the names the topics screen reads. */
    public FrameLayout getFrNative() {
        return container;
    }

    public RelativeLayout getRlNative() {
        return adContainer;
    }

    public RecyclerView getRcvFavorite() {
        return list;
    }

    public AppCompatImageView getIvTick() {
        return icon;
    }
}
