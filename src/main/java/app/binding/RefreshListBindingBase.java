/*
 * Abstract binding that holds six views of a refreshable list layout as final fields, plus a
 * GalleryPresenter in viewModel that starts null. The constructor stores the views in parameter
 * order and passes 4 as the number of observable local fields ViewDataBinding tracks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.widget.ConditionalNonScrollRecyclerView;

import app.telrotor.GalleryPresenter;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public GalleryPresenter viewModel;

    public RefreshListBindingBase(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ConditionalNonScrollRecyclerView conditionalNonScrollRecyclerView, RecyclerView recyclerView, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 4);
        this.container = frameLayout;
        this.backButton = appCompatImageView;
        // The two lists cross names: the ConditionalNonScrollRecyclerView parameter goes to
        // recyclerView, and the plain RecyclerView parameter goes to listView.
        this.recyclerView = conditionalNonScrollRecyclerView;
        this.listView = recyclerView;
        this.scrollView = nestedScrollView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public final AppCompatImageView backButton;
    public final FrameLayout container;
    public final RecyclerView listView;
    public final ConditionalNonScrollRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
}
