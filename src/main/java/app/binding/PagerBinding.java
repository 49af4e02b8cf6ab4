package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import onboarding.PagerViewModel;

//pager
public abstract class PagerBinding extends ViewDataBinding {

  /**
   * Holds the pager screen's views as final fields, fixed for the binding's life. viewModel is the
   * only field that can be reassigned, and it is null until set.
   */
  public PagerBinding(Object _carrier, View _root, FrameLayout container, DotsIndicator indicator, RelativeLayout toolbar, TextView titleText, TextView subtitleText, TextView counterText, View divider, ViewPager2 pager) {
    super(_carrier, _root, 1);
    this.container = container;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.divider = divider;
    this.pager = pager;
  }

  public final FrameLayout container;

  public final DotsIndicator indicator;

  public final RelativeLayout toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView counterText;

  public final View divider;

  public final ViewPager2 pager;

  public PagerViewModel viewModel;

  /** toolbar (rl_native), divider (vTrans) and pager under the names the screen and its ad code read. */
  public RelativeLayout getRlNative() {
    return toolbar;
  }

  public View getVTrans() {
    return divider;
  }

  public ViewPager2 getViewPager() {
    return pager;
  }
}
