package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Holds one ImageView. LoadingBinding supplies it from bindings slot 1.
 */
public abstract class ImageBindingBase extends androidx.databinding.q_2 {
    public static final int VARIANT = 0;
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object object, View view, ImageView imageView) {
        super(view, VARIANT, object);
        this.imageView = imageView;
    }
}
