/*
 * Abstract data-binding base for a bar with a frame container, left and right images and a layout,
 * plus a mutable LanguagePresenter viewModel. The constructor only stores the views a subclass
 * hands it and asks ViewDataBinding to track one observable local field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.language.LanguagePresenter;

public abstract class ButtonsBarBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   public final AppCompatImageView imageLeft;
   public final AppCompatImageView imageRight;
   public final RelativeLayout barLayout;
   public LanguagePresenter viewModel;

   public ButtonsBarBinding(Object bindingComponent, View root, FrameLayout frameContainer, AppCompatImageView imageLeft, AppCompatImageView imageRight, RelativeLayout barLayout) {
      super(bindingComponent, root, 1);
      this.frameContainer = frameContainer;
      this.imageLeft = imageLeft;
      this.imageRight = imageRight;
      this.barLayout = barLayout;
   }
}
