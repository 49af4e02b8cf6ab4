/*
 * Declares the base binding of the onboarding screen. It holds the pager, its dots indicator, the
 * text views, the ad row and container, and the PagerViewModel that drives them. A subclass fills
 * these fields from the inflated layout and does the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import onboarding.PagerViewModel;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {

  /**
   * Holds the pager screen's views as final fields, fixed for the binding's life. viewModel is the
   * only field that can be reassigned, and it is null until set.
   */
  public ActivityOnboardingBinding(Object _carrier, View _root, FrameLayout container, DotsIndicator indicator, RelativeLayout rlNative, TextView titleText, TextView subtitleText, TextView counterText, View vTrans, ViewPager2 pager) {
    // The 1 gives the base one observable slot. The subclass registers the model's currentPage in
    // slot 0.
    super(_carrier, _root, 1);
    this.container = container;
    this.indicator = indicator;
    this.rlNative = rlNative;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.vTrans = vTrans;
    this.pager = pager;
  }

  public final FrameLayout container;

  public final DotsIndicator indicator;

  public final RelativeLayout rlNative;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView counterText;

  public final View vTrans;

  public final ViewPager2 pager;

  public PagerViewModel viewModel;
}
