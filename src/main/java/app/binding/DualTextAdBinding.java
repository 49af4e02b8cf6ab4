/*
 * Abstract data-binding base for an ad unit: a frame container, the unit layout, a nested
 * NativeAdLoadingBinding, headline and body text views, and a mutable ProfilePresenter viewModel.
 * Its constructor only stores the views a subclass supplies, and the count of 2 passed to
 * ViewDataBinding reserves two observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.home.ProfilePresenter;

public abstract class DualTextAdBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   public final RelativeLayout adUnitLayout;
   public final NativeAdLoadingBinding adView;
   public final AppCompatTextView adHeadline;
   public final AppCompatTextView adBody;
   public ProfilePresenter viewModel;

   public DualTextAdBinding(Object bindingComponent, View root, FrameLayout frameContainer, RelativeLayout adUnitLayout, NativeAdLoadingBinding adView, AppCompatTextView adHeadline, AppCompatTextView adBody) {
      super(bindingComponent, root, 2);
      this.frameContainer = frameContainer;
      this.adUnitLayout = adUnitLayout;
      this.adView = adView;
      this.adHeadline = adHeadline;
      this.adBody = adBody;
   }
}
