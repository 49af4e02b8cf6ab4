/*
 * Abstract data-binding base holding a GalleryPresenter handler, with two observable local fields
 * declared to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.gallery.GalleryPresenter;

public abstract class HeaderBinding extends ViewDataBinding {
   public GalleryPresenter handler;

   public HeaderBinding(View root, Object bindingComponent) {
      super(bindingComponent, root, 2);
   }
}
