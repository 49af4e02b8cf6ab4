/*
 * Abstract binding that holds ten views of a paged layout as final fields: two text views, five
 * icons, an ad container, rlNative and a ViewPager2. It also has an OnboardingViewModel in
 * viewModel, which starts null. The constructor only stores what a subclass maps and passes in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.OnboardingViewModel;

public abstract class PagerBindingBase extends ViewDataBinding {
    public OnboardingViewModel viewModel;

    /**
     * Parameter order differs from field order. The two text views come first, then five icons,
     * the ad container, rlNative and pager. Subclasses must pass them in this order. Passes 3 to
     * the superclass.
     */
    public PagerBindingBase(Object obj, View view, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, FrameLayout frameLayout, RelativeLayout relativeLayout, ViewPager2 viewPager2) {
        // 3 is the number of observable local fields ViewDataBinding tracks for this binding.
        super(obj, view, 3);
        // The five icons map in order: the first icon parameter becomes iconFirst and the fifth
        // becomes iconFifth.
        this.iconFirst = appCompatImageView;
        this.iconSecond = appCompatImageView2;
        this.iconThird = appCompatImageView3;
        this.iconFourth = appCompatImageView4;
        this.iconFifth = appCompatImageView5;
        this.adContainer = frameLayout;
        this.rlNative = relativeLayout;
        this.pager = viewPager2;
        // The text views are assigned last though they arrive first: textView becomes titleView
        // and textView2 becomes subtitleView.
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public final FrameLayout adContainer;
    public final AppCompatImageView iconFifth;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconFourth;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final ViewPager2 pager;
    public final TextView subtitleView;
    public final TextView titleView;
    public final RelativeLayout rlNative;
}
