/*
 * Abstract binding for a list screen. It holds the container, empty-state icon, recycler list,
 * divider and title views, plus the presenter that supplies the adapter. The 1 passed to
 * ViewDataBinding reserves the one observable slot the implementation uses for the presenter's
 * adapter field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booth.BoothPresenter;
import com.ar.privivik.anime.drawsketch.picture.paper.R;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleBooth;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View divider;

    public BoothPresenter viewModel;

    /** The banner container, found by its id. */
    public View getBanner() { return getRoot().findViewById(R.id.banner); }
    public ListScreenBinding(@NonNull Object bindingComponent, @NonNull View root, @NonNull FrameLayout container, @NonNull AppCompatImageView emptyIcon, @NonNull RecyclerView recyclerList, @NonNull View divider,
                             @NonNull TextView titleBooth) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.emptyIcon = emptyIcon;
        this.recyclerList = recyclerList;
        this.divider = divider;
        this.titleBooth = titleBooth;
    }
}
