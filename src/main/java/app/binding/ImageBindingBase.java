/*
 * Stores the single ImageView that a subclass hands over and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one ImageView. DialogLoadingBinding supplies it from bindings slot 1.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local field count, so no updateRegistration slots exist.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object object, View view, ImageView imageView) {
        super(object, view, LOCAL_FIELD_COUNT);
        this.imageView = imageView;
    }
}
