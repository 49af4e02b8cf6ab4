package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import instructions.InstructionViewModel;

/**
 * Base for the instruction screen: two image buttons and a title, all fixed at construction.
 * viewModel starts null.
 */
public abstract class InstructionBaseBinding extends androidx.databinding.q_2 {
   public final AppCompatImageView startButton;
   public final AppCompatImageView drawButton;
   public final TextView titleText;
   public InstructionViewModel viewModel;

   public InstructionBaseBinding(Object bindingComponent, View root, AppCompatImageView startButton, AppCompatImageView drawButton, TextView titleText) {
      super(root, 0, bindingComponent);
      this.startButton = startButton;
      this.drawButton = drawButton;
      this.titleText = titleText;
   }
}
