package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.base.ItemViewHolder;
import callback.ClickHandler;
import callback.ClickListener;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import entity.Category2;

public final class PhotoItemBinding extends ItemBindingBase implements ClickHandler {

  public final ClickListener clickHandler;

  public final FrameLayout container;

  /**
   * Starts with every bit set; the constructor's invalidateAll() call then replaces it with just 0x4.
   */
  public long dirtyFlags = -1;

  public final View button;

  public final AppCompatImageView image;

  public PhotoItemBinding(View rootView) {
    super(rootView, null);
    Object[] elements = ViewDataBinding.mapBindings(null, rootView, 3, null, null);
    this.container = (FrameLayout) elements[0];
    container.setTag(null);
    button = (View) elements[1];
    button.setTag(null);
    image = (AppCompatImageView) elements[2];
    image.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    clickHandler = new ClickListener(1, 0, this);
    invalidateAll();
  }

  @Override
  public final void onClick(int index) {
    // Read once into a local; with no handler set, the click is ignored.
    ItemViewHolder handler = this.holder;
    if (handler != null) {
      handler.onItemClick();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the same lock that setVariable() uses, so a change made during this
    // pass stays set for the next one.
    synchronized (this) {

      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemImage = null;
    Category2 item = this.item;

    // Mask 5 is the item bit (1) or the first-pass bit (4). With a null item, a null image value
    // is passed on.
    if ((dirtyFlags & 5) != 0) {

      if (item != null) {

        itemImage = item.getName();
      }
    }

    // Bit 4 comes only from invalidateAll(), so the listener is set once rather than on every item change.
    if ((dirtyFlags & 4) != 0) {

      button.setOnClickListener(clickHandler);
    }

    if ((dirtyFlags & 5) != 0) {

      com.facebook.appevents.i_2.loadImage(image, itemImage);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 4:
        {
          item = (Category2) variable;
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(4);
          requestRebind();

          return true;
        }
      case 8:
        {
          holder = (ItemViewHolder) variable;
          synchronized (this) {
            // Bit 2 is never tested in executeBindings(). onClick reads handler at click time, so a new
            // handler needs no view update.
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(8);
          requestRebind();

          return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
