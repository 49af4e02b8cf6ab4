package app.binding;

import android.view.View;

import ui.gallery.GalleryPresenter;

/**
 * Has no view fields; handler starts null until something assigns it.
 */
public abstract class HeaderBinding extends androidx.databinding.q_2 {
   public GalleryPresenter handler;

   public HeaderBinding(View root, Object bindingComponent) {
      super(root, 2, bindingComponent);
   }
}
