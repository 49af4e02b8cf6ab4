package app.binding;

import android.view.View;

import app.dialog.BackDialogFragment;

/**
 * Has no view fields; handler starts null until something assigns it.
 */
public abstract class BaseViewBinder extends androidx.databinding.q_2 {
   public BackDialogFragment handler;

   public BaseViewBinder(View root, Object bindingComponent) {
      super(root, 0, bindingComponent);
   }
}
