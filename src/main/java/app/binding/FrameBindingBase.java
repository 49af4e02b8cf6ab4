package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the frame view for its subclasses, such as ItemAdsChildBinding.
 */
public abstract class FrameBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    public FrameBindingBase(Object object, View view, FrameLayout frame) {
        super(object, view, 0);
        this.frame = frame;
    }
}
