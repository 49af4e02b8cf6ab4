/*
 * Holds the views of a screen with four image tiles, a native ad area, an included
 * NativeAdLoadingBinding, title and subtitle text, a close icon and two dividers. The constructor
 * only copies each argument into its field and tells ViewDataBinding to reserve three observable
 * field slots. viewModel is never set here and stays null until other code assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.market.MarketPresenter;

public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIcon;
    public MarketPresenter viewModel;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final AppCompatImageView imageFourth;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final RelativeLayout rlNative;
    @NonNull
    public final ConstraintLayout layoutFourth;
    @NonNull
    public final ConstraintLayout layoutThird;
    public final NativeAdLoadingBinding includedBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Callers must follow this parameter order, not the field order: rlNative sits between
     * layoutSecond and layoutThird, and closeIcon and the two dividers come last.
     */
    public MainLayoutBinding(Object object, View view, FrameLayout frame, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatImageView imageThird, AppCompatImageView imageFourth, LinearLayout container, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, RelativeLayout rlNative, ConstraintLayout layoutThird, ConstraintLayout layoutFourth, NativeAdLoadingBinding includedBinding, TextView titleText, TextView subtitleText, AppCompatImageView closeIcon, View dividerTop, View dividerBottom) {
        // 3 is the local field count, the number of slots a subclass can pass to
        // updateRegistration().
        super(object, view, 3);
        this.frame = frame;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.container = container;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.rlNative = rlNative;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
