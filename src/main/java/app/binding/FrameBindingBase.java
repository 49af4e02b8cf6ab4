package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Holds the frame view for its subclasses, such as NativeAdBinding2.
 */
public abstract class FrameBindingBase extends androidx.databinding.q_2 {
    @NonNull
    public final FrameLayout frame;

    public FrameBindingBase(Object object, View view, FrameLayout frame) {
        super(view, 0, object);
        this.frame = frame;
    }
}
