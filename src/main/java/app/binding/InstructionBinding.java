/*
 * Binds an instruction screen whose three views act as buttons. The constructor maps seven views
 * through mapBindings, keeps three as fields and ends in invalidateAll, so the first
 * executeBindings attaches the click listeners. setVariable stores the InstructionViewModel, and
 * onClick reads it on each click to finish the InstructionActivity or start the tutorial or
 * drawing activity. dirtyFlags is read and written under the binding's own monitor.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity;
import com.ar.privivik.anime.drawsketch.picture.paper.screen.instructions.InstructionActivity;
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import callback.ClickHandler;
import callback.ClickListener;
import app.base.BasePresenter;
import instructions.InstructionViewModel;

public final class InstructionBinding extends InstructionBaseBinding implements ClickHandler {
   /**
    * Gives slots 4 to 6 of the mapBindings result to views located by these layout ids; slots 0 to
    * 3 are filled from the layout's binding tags.
    */
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final ClickListener tutorialListener;
   public final ClickListener drawingListener;
   public final ClickListener finishListener;

   static {
      viewsWithIds.put(R.id.iv, 4);
      viewsWithIds.put(R.id.tv, 5);
      viewsWithIds.put(R.id.tv1, 6);
   }

   public InstructionBinding(View root) {
      // Seven slots: 0 must be a ConstraintLayout, 1 to 3 become the fields, and 4 to 6 come from
      // viewsWithIds; a view of another type in any slot throws ClassCastException.
      this(root, mapBindings(null, root, 7, null, viewsWithIds));
   }

   private InstructionBinding(View root, Object[] bindings) {
      super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
      // Type checks for views that have no field in this binding.
      RoundedImageView image = (RoundedImageView) bindings[4];
      TextView label = (TextView) bindings[5];
      TextView secondLabel = (TextView) bindings[6];
      this.dirtyFlags = -1L;
      this.startButton.setTag(null);
      this.drawButton.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.titleText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Each listener's first argument is the sourceId onClick branches on: 2 starts the tutorial,
      // 3 starts drawing and 1 finishes.
      this.tutorialListener = new ClickListener(2, 0, this);
      this.drawingListener = new ClickListener(3, 0, this);
      this.finishListener = new ClickListener(1, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      BasePresenter presenter;
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               presenter = this.viewModel;
               if (presenter != null && BasePresenter.canClick()) {
                  // Example: titleText carries the listener with id 3, so tapping the title opens
                  // DrawingActivity.
                  Context host = (InstructionActivity) presenter.getView();
                  host.startActivity(new Intent(host, DrawingActivity.class));
               }
            }
         } else {
            presenter = this.viewModel;
            if (presenter != null && BasePresenter.canClick()) {
               // Id 2 is attached to drawButton, so that button opens TutorialActivity.
               Context host = (InstructionActivity) presenter.getView();
               host.startActivity(new Intent(host, TutorialActivity.class));
            }
         }
      } else {
         presenter = this.viewModel;
         // Id 1 is attached to startButton, whose click closes the instruction screen.
         if (presenter != null && BasePresenter.canClick()) {
            ((InstructionActivity) presenter.getView()).finish();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Reading and clearing under the lock means a bit set by another thread after this point
         // survives for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Bit 2 comes only from invalidateAll, including the call that ends the constructor, so
      // listeners are attached on the first pass.
      if ((flags & 2L) != 0L) {
         this.startButton.setOnClickListener(this.finishListener);
         this.drawButton.setOnClickListener(this.tutorialListener);
         this.titleText.setOnClickListener(this.drawingListener);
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
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Only id 5 is accepted. Bit 1 is never read by executeBindings, and onClick reads viewModel at click
      // time, so a new value needs no rebinding.
      if (5 == variableId) {
         // A value that is not an InstructionViewModel throws ClassCastException; null is accepted
         // and makes every click branch a no-op.
         this.viewModel = (InstructionViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(5);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final boolean onFieldChange(int fieldIndex, Object source, int fieldId) {
      // No observable fields are registered, so no field change ever marks the binding dirty.
      return false;
   }
}
