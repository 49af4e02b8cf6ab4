/*
 * Binds an ItemTypeFont entry to a label inside a FrameLayout. The label shows the entry's text in
 * its font. When selected it gets a purple background and white text, otherwise the item
 * background and dark text, and empty text falls back to the app name. setVariable(4) stores the
 * entry and sets bit 0x1, setVariable(8) stores the ItemViewHolder used on click, and
 * invalidateAll sets 0x4. Mask 5 redraws the label and bit 4 attaches the click listener, whose
 * onClick forwards to onItemClick.
 */
package app.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ItemViewHolder;
import app.gallery.ItemTypeFont;
import callback.ClickHandler;
import callback.ClickListener;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import androidx.core.content.ContextCompat;

//item text
public final class TitleItemBinding extends CardBinding implements ClickHandler {

  public final ClickListener clickHandler;

  public final FrameLayout container;

  public long dirtyFlags = -1;

  public final AppCompatTextView label;

  public TitleItemBinding(View rootView) {
    super(rootView, null);
    // Two slots with no id map: the container is slot 0 and the label is slot 1.
    Object[] elements = ViewDataBinding.mapBindings(null, rootView, 2, null, null);
    this.container = (FrameLayout) elements[0];
    container.setTag(null);
    label = (AppCompatTextView) elements[1];
    label.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    clickHandler = new ClickListener(1, 0, this);
    // Runs after clickHandler exists, because the pass it requests attaches it to the label.
    invalidateAll();
  }

  @Override
  public final void onClick(int index) {
    ItemViewHolder actions = this.actions;
    // A click before a holder is set is ignored.
    if (actions != null) {
      actions.onItemClick();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {

      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Typeface font = null;
    int textColor = 0;
    boolean selected = false;
    // setVariable stores only ItemTypeFont values here, so the cast matches what case 4 wrote.
    ItemTypeFont cardData = (ItemTypeFont) this.cardData;
    String displayText = null;
    Drawable background = null;
    String text = null;

    if ((dirtyFlags & 5) != 0) {

      // With no entry, font and text stay null and selected stays false, so the unselected look is
      // used.
      if (cardData != null) {

        font = cardData.font;
        selected = cardData.selected;
        text = cardData.text;
      }
      if ((dirtyFlags & 5) != 0) {

        if (selected) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x80L;
        }
      }

      // Only an empty string triggers the fallback. Example: null text leaves textIsEmpty false,
      // so displayText is null, not the app name.
      boolean textIsEmpty = false;
      if (text != null) {
        textIsEmpty = text.isEmpty();
      }
      if ((dirtyFlags & 5) != 0) {
        if (textIsEmpty) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      background =
          ContextCompat.getDrawable(
              label.getContext(),
              selected
                  ? R.drawable.bg_purple_radius_8
                  : R.drawable.bg_item_radius_8);

      // The color depends on selected, just as the background does, so both change together.
      textColor =
          getColorFromResource(
              label,
              selected
                  ? R.color.white
                  : R.color.color_1D1D1D);
      // an empty text falls back to the app name
      displayText =
          textIsEmpty
              ? label.getResources().getString(R.string.app_name)
              : text;
    }

    // Bit 0x1 (new entry) or 0x4 (full invalidate) rewrites background, text, color and font at
    // once.
    if ((dirtyFlags & 5) != 0) {

      label.setBackground(background);
      // TextViewBindingAdapter.setText skips the update when the text is unchanged.
      TextViewBindingAdapter.setText(label, displayText);
      label.setTextColor(textColor);
      label.setTypeface(font);
    }

    // Only on the first pass, since invalidateAll() is the only place bit 4 is set.
    if ((dirtyFlags & 4) != 0) {

      label.setOnClickListener(clickHandler);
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
      // Replaces the -1 from the field initializer, so afterwards only bits 1, 2 and 4 can be
      // pending.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 4:
        {
          cardData = (ItemTypeFont) variable;
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(4);
          requestRebind();

          return true;
        }
      case 8:
        {
          actions = (ItemViewHolder) variable;
          synchronized (this) {
            // Bit 2 is not tested in executeBindings(). onClick reads actions when the click happens.
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(8);
          requestRebind();

          return true;
        }
    }
    // Other ids return false so the library can tell the variable does not belong to this layout.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    // No observable fields are registered, so no field change ever leads to a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
