/*
 * Binds a list row made of a LinearLayoutCompat card, a title and a Switch. setVariable records
 * the viewModel (id 4) or item (id 8) and sets dirty bits; on bit 1 or 8 executeBindings gives the
 * card the bg_item_radius_8_stroke background, clears the title and unchecks the switch, and on
 * bit 8 it also attaches the card click listener. Clicks go to the current ItemViewHolder's
 * onItemClick.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import androidx.core.content.ContextCompat;
import app.util.Outlines;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ItemViewHolder;
import callback.ClickHandler;
import callback.ClickListener;

public final class SwitchItemBinding extends PlainViewBinding implements ClickHandler {
   public final ClickListener cardClickListener;
   public long dirtyFlags;
   public final AppCompatTextView titleText;
   public final Switch toggleSwitch;

   public SwitchItemBinding(View root) {
      // Three slots from mapBindings: 0 is the card, 1 the title and 2 the switch; a view of
      // another type in any slot throws ClassCastException.
      this(root, mapBindings(null, root, 3, null, null));
   }

   private SwitchItemBinding(View root, Object[] bindings) {
      super(root, (LinearLayoutCompat) bindings[0], null);
      this.dirtyFlags = -1L;
      ((LinearLayoutCompat) this.card).setTag(null);
      this.titleText = (AppCompatTextView) bindings[1];
      this.titleText.setTag(null);
      this.toggleSwitch = (Switch) bindings[2];
      this.toggleSwitch.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // onClick ignores the sourceId, so this id has no effect on what a click does.
      this.cardClickListener = new ClickListener(1, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      // A null item makes the click a no-op; a non-null item that is not an ItemViewHolder throws
      // ClassCastException.
      ItemViewHolder item = (ItemViewHolder) this.item;
      if (item != null) {
         item.onItemClick();
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Outlines.ignore(this.viewModel);

      // Bit 1 (viewModel) or bit 8 (set by invalidateAll) triggers both the background and the reset below.
      long backgroundFlags = flags & 9L;
      Drawable background = null;
      if (backgroundFlags != 0L) {
         if (backgroundFlags != 0L) {
            flags |= 80L;
         }

         Context context = ((LinearLayoutCompat) this.card).getContext();
         background = ContextCompat.getDrawable(context, R.drawable.bg_item_radius_8_stroke);
      }

      if ((9L & flags) != 0L) {
         // setBackground needs API 16; below that the card keeps its current background.
         if (Build.VERSION.SDK_INT >= 16) {
            ((LinearLayoutCompat) this.card).setBackground(background);
         }

         // Example: after setVariable(4, ...) flags is 1, so this block resets the title and
         // switch but the listener block is skipped; after setVariable(8, ...) flags is 4 and
         // neither block runs.
         TextViewBindingAdapter.setText(this.titleText, null);
         Switch toggle = this.toggleSwitch;
         if (toggle.isChecked()) {
            toggle.setChecked(false);
         }
      }

      // Only invalidateAll sets bit 8, so the listener is not reattached when item changes. onClick reads item
      // at click time.
      if ((flags & 8L) != 0L) {
         ((LinearLayoutCompat) this.card).setOnClickListener(this.cardClickListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so item and viewModel bits pending from setVariable are replaced by bit
         // 8.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for ids 3, 4 and 8 and false for any other id. Id 3 stores nothing, but a
      // null or non-Integer value throws when unboxed.
      if (4 == variableId) {
         Outlines.ignore(value);
         this.viewModel = null;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (3 == variableId) {
         ((Integer) value).intValue();
      } else {
         if (8 != variableId) {
            return false;
         }

         // A value that is not an ItemViewHolder throws ClassCastException before the dirty bit is
         // set.
         this.item = (ItemViewHolder) value;
         synchronized (this) {
            // executeBindings never reads bit 4, so a new item triggers no view update.
            this.dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(8);
         this.requestRebind();
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int fieldIndex, Object source, int fieldId) {
      // No observable fields are tracked here, so field changes never request a rebind.
      return false;
   }
}
