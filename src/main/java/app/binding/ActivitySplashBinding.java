/*
 * Keeps the splash screen's views as final fields, filled once by a subclass from the inflated
 * layout. No variable or model is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.widget.CustomLoadingSplash;

/**
 * Base of the splash screen's binding (activity_splash): the banner frame, the progress bar, the
 * banner row, the banner's loading placeholder, the title and the background view.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout flAds;
    /**
     * Typed as CustomLoadingSplash, so callers reach that type's own methods without a cast.
     */
    public final CustomLoadingSplash flProgress;
    public final RelativeLayout rlBanner;
    public final View shimmer;
    public final AppCompatTextView tvTitleApp;
    public final View view;

    protected ActivitySplashBinding(Object bindingComponent, View root, FrameLayout flAds,
            CustomLoadingSplash flProgress, RelativeLayout rlBanner, View shimmer,
            AppCompatTextView tvTitleApp, View view) {
        // 0 observable slots: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.flAds = flAds;
        this.flProgress = flProgress;
        this.rlBanner = rlBanner;
        this.shimmer = shimmer;
        this.tvTitleApp = tvTitleApp;
        this.view = view;
    }
}
