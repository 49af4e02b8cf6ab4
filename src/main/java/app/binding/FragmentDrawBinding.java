/*
 * Holds the home draw screen's views and its presenter for FragmentDrawBindingImpl, which maps
 * them. The constructor stores six views and gives the superclass a count of 2 observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.widget.ConditionalNonScrollRecyclerView;

import app.draw.home.HomePresenter;

/**
 * Two frame containers, a scroll view, a recycler view, an ad layout and a nested
 * NativeAdLoadingBinding. That binding is a holder, not a View. viewModel is a public field, and 2
 * goes to the superclass.
 */
public abstract class FragmentDrawBinding extends ViewDataBinding {
    /**
     * Plain field, read by FragmentDrawBindingImpl when it binds and on clicks. Assigning it
     * directly marks nothing dirty, so setVariable with id 5 is the path that triggers a rebind.
     */
    public HomePresenter viewModel;

    public FragmentDrawBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, NestedScrollView nestedScrollView, ConditionalNonScrollRecyclerView conditionalNonScrollRecyclerView, RelativeLayout relativeLayout, NativeAdLoadingBinding nativeAdLoadingBinding) {
        // 2 matches the two observables FragmentDrawBindingImpl registers, at slots 0 and 1.
        super(obj, view, 2);
        this.topContainer = frameLayout;
        this.bottomContainer = frameLayout2;
        this.scrollView = nestedScrollView;
        this.recyclerView = conditionalNonScrollRecyclerView;
        this.adLayout = relativeLayout;
        this.nativeAdLoading = nativeAdLoadingBinding;
    }

    public final FrameLayout bottomContainer;
    public final ConditionalNonScrollRecyclerView recyclerView;
    public final NativeAdLoadingBinding nativeAdLoading;
    public final RelativeLayout adLayout;
    public final NestedScrollView scrollView;
    public final FrameLayout topContainer;
}
