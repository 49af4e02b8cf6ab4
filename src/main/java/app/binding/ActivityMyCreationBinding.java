/*
 * Holds a list screen's container, image, list and native-ad views, plus a public ListViewModel.
 * Views are fixed at construction, while viewModel can be replaced afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.creation.ListViewModel;

/**
 * Holds a list screen's views and the ListViewModel that RecyclerNativeBinding reads in executeBindings() and
 * onClick.
 */
public abstract class ActivityMyCreationBinding extends ViewDataBinding {
    public ListViewModel viewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlNative;

    public ActivityMyCreationBinding(Object object, View view, FrameLayout container, AppCompatImageView imageView, RecyclerView recyclerView, RelativeLayout rlNative) {
        // The 1 is the number of observable local fields this binding can track for change
        // notifications.
        super(object, view, 1);
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.rlNative = rlNative;
    }
}
