/*
 * Abstract data-binding base exposing two image buttons, a title text view and an
 * InstructionViewModel; the constructor stores the views a subclass maps and declares no
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import instructions.InstructionViewModel;

public abstract class InstructionBaseBinding extends ViewDataBinding {
   public final AppCompatImageView startButton;
   public final AppCompatImageView drawButton;
   public final TextView titleText;
   public InstructionViewModel viewModel;

   public InstructionBaseBinding(Object bindingComponent, View root, AppCompatImageView startButton, AppCompatImageView drawButton, TextView titleText) {
      super(bindingComponent, root, 0);
      this.startButton = startButton;
      this.drawButton = drawButton;
      this.titleText = titleText;
   }
}
