package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding with no variables: setVariable accepts every id and ignores the value, and onFieldChange never reports a
 * change.
 */
public final class EmptyFrameBinding extends FrameContainerBinding {
   public long dirtyFlags;

   public EmptyFrameBinding(View root) {
      // The first element returned by mapBindings must be a FrameLayout, or the cast throws
      // ClassCastException.
      super(null, root, (FrameLayout) mapBindings(null, root, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.frameContainer.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         // Only bit 1 is ever set, and executeBindings clears it without touching any view.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldIndex, Object source, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
