package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

/**
 * Binding with no variables: s accepts every id and ignores the value, and q never reports a
 * change.
 */
public final class EmptyFrameBinding extends FrameContainerBinding {
   public long dirtyFlags;

   public EmptyFrameBinding(View root) {
      // The first element returned by p must be a FrameLayout, or the cast throws
      // ClassCastException.
      super(null, root, (FrameLayout) androidx.databinding.q_2.p(root, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.frameContainer.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.n();
   }

   @Override
   public final void g() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean l() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void n() {
      synchronized (this) {
         // Only bit 1 is ever set, and g clears it without touching any view.
         this.dirtyFlags = 1L;
      }
      this.r();
   }

   @Override
   public final boolean q(int fieldIndex, int fieldId, Object source) {
      return false;
   }

   @Override
   public final boolean s(int variableId, Object value) {
      return true;
   }
}
