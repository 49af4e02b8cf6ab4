package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base for layouts that expose one FrameLayout, fixed at construction.
 */
public abstract class FrameContainerBinding extends androidx.databinding.q_2 {
   public final FrameLayout frameContainer;

   public FrameContainerBinding(Object bindingComponent, View root, FrameLayout frameContainer) {
      super(root, 0, bindingComponent);
      this.frameContainer = frameContainer;
   }
}
