/*
 * Abstract data-binding base exposing five image views and a WidgetPinPresenter viewModel, the one
 * mutable field. The constructor stores the views in the order given, so a subclass decides which
 * mapped view becomes each icon, and it declares no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.widget.WidgetPinPresenter;

public abstract class ImageToolbarBinding extends ViewDataBinding {
   public final AppCompatImageView iconOne;
   public final AppCompatImageView iconTwo;
   public final AppCompatImageView iconThree;
   public final AppCompatImageView iconFour;
   public final AppCompatImageView iconFive;
   public WidgetPinPresenter viewModel;

   public ImageToolbarBinding(Object bindingComponent, View root, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive) {
      super(bindingComponent, root, 0);
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
   }
}
