/*
 * Abstract data-binding base exposing one FrameLayout that subclasses pass in; no observable local
 * fields are declared to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;

   public FrameContainerBinding(Object bindingComponent, View root, FrameLayout frameContainer) {
      super(bindingComponent, root, 0);
      this.frameContainer = frameContainer;
   }
}
