/*
 * Abstract data-binding base for a pager screen. It stores a frame container, a RecyclerView, back
 * and next image buttons, a LottieAnimationView, a divider view, a title and a ViewPager2 as final
 * fields, plus a mutable ViewPagerPresenter viewModel. Four observable local fields are declared
 * to ViewDataBinding, and a concrete subclass must supply the views and implement the rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import app.home.ViewPagerPresenter;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   public final RecyclerView recyclerList;
   public final AppCompatImageView backButton;
   public final AppCompatImageView nextButton;
   public final LottieAnimationView lottieAnimation;
   public final View divider;
   public final AppCompatTextView titleText;
   public final ViewPager2 pager;
   public ViewPagerPresenter viewModel;

   public ViewPagerScreenBinding(Object bindingComponent, View root, FrameLayout frameContainer, RecyclerView recyclerList, AppCompatImageView backButton, AppCompatImageView nextButton, LottieAnimationView lottieAnimation, View divider, AppCompatTextView titleText, ViewPager2 pager) {
      super(bindingComponent, root, 4);
      this.frameContainer = frameContainer;
      this.recyclerList = recyclerList;
      this.backButton = backButton;
      this.nextButton = nextButton;
      this.lottieAnimation = lottieAnimation;
      this.divider = divider;
      this.titleText = titleText;
      this.pager = pager;
   }
}
