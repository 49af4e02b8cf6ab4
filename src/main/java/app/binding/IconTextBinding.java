/*
 * Holds an item layout's icon and text views. The constructor maps slot 0 to the root
 * ConstraintLayout, slot 1 by id iv and slot 2 by id tv, passes slots 1 and 2 to the base as icon
 * and text, and tags the root with this binding. setVariable accepts ids 4, 8 and 3 but keeps no
 * value and sets no flag, and executeBindings only clears dirtyFlags, so binding never writes to
 * these views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ItemViewHolder;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import ui.favorites.FavoriteModel;

// icon item
public final class IconTextBinding extends IconTextBaseBinding {

  public long dirtyFlags = -1;

  public IconTextBinding(View root) {
    // Three slots: slot 0 has no entry in viewIdIndex, and slots 1 and 2 are found by view id.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
  }

  private IconTextBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1]
, (TextView) bindings[2]
);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 from the field initializer with 0x8, so the first pass still counts as
    // pending.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {

      dirtyFlags = 0;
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
      // Uses bit 0x8, not the 0x4 the other bindings use. hasPendingBindings() stays true until executeBindings() clears it.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 4 : {
        // The cast still runs, so a value of the wrong type throws ClassCastException even though
        // nothing is stored.
        FavoriteModel item = (FavoriteModel) variable;

        break;
      }
      case 8 : {
        ItemViewHolder actions = (ItemViewHolder) variable;

        break;
      }
      // Unboxing runs, so a null value throws NullPointerException and a non-Integer throws
      // ClassCastException.
      case 3 : {
        ((Integer) variable).intValue();

        break;
      }
      default:
        // Unknown ids return false so the library can report that the variable is not part of this
        // layout.
        return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    return false;
  }

  public final static SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.iv, 1);
    viewIdIndex.put(R.id.tv, 2);
  }
}
