/*
 * Abstract data-binding base holding a BackDialogFragment handler; the constructor swaps its
 * arguments into ViewDataBinding's order and declares no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.BackDialogFragment;

public abstract class BaseViewBinder extends ViewDataBinding {
   public BackDialogFragment handler;

   public BaseViewBinder(View root, Object bindingComponent) {
      super(bindingComponent, root, 0);
   }
}
