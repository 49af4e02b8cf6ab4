/*
 * Binds a widget-pinning screen with five icons. The constructor maps six views and ends in
 * invalidateAll, so the first executeBindings attaches one ClickListener per icon. onClick reads
 * the WidgetPinPresenter stored by setVariable(5, ...) at click time: four ids ask it to pin
 * widget indices 0 to 3, and the close id either shows an interstitial or finishes the
 * WidgetActivity. A null viewModel makes every click a no-op.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.WidgetActivity;
import com.nlbn.ads.util.AdManager;
import com.nlbn.ads.util.ConsentManager;

import app.base.ModeHandler;
import callback.ClickHandler;
import callback.ClickListener;
import app.base.BasePresenter;
import onboarding.AdDismissCallback;
import app.util.AdConfig;
import app.widget.WidgetPinPresenter;

public final class WidgetBinding extends ImageToolbarBinding implements ClickHandler {
   public long dirtyFlags;
   public final ClickListener pinThirdListener;
   public final ClickListener pinFourthListener;
   public final ClickListener pinFirstListener;
   public final ClickListener pinSecondListener;
   public final ClickListener closeListener;

   public WidgetBinding(View root) {
      // Six slots: 0 must be a ConstraintLayout and 1 to 5 AppCompatImageViews; any other type
      // throws ClassCastException.
      this(root, mapBindings(null, root, 6, null, null));
   }

   private WidgetBinding(View root, Object[] bindings) {
      // Slots go to the icons in the order 1, 2, 5, 3, 4. Example: slot 5 becomes iconThree, which
      // gets pinFourthListener and so pins index 3.
      super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4]);
      // This is overwritten by the invalidateAll call below, which leaves only bit 2 set.
      this.dirtyFlags = -1L;
      this.iconOne.setTag(null);
      this.iconTwo.setTag(null);
      this.iconThree.setTag(null);
      this.iconFour.setTag(null);
      this.iconFive.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Listener ids match onClick's cases: 1 closes, and 2 to 5 pin indices 0 to 3, that is the
      // id minus 2.
      this.pinThirdListener = new ClickListener(4, 0, this);
      this.pinFourthListener = new ClickListener(5, 0, this);
      this.pinFirstListener = new ClickListener(2, 0, this);
      this.pinSecondListener = new ClickListener(3, 0, this);
      this.closeListener = new ClickListener(1, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      WidgetPinPresenter presenter;
      if (sourceId != 1) {
         // Pin clicks skip the BasePresenter.canClick() gate that the close branch uses, and any
         // id outside 1 to 5 does nothing.
         switch (sourceId) {
         case 2:
            presenter = this.viewModel;
            if (presenter != null) {
               presenter.requestPinWidget(0);
            }
            break;
         case 3:
            presenter = this.viewModel;
            if (presenter != null) {
               presenter.requestPinWidget(1);
            }
            break;
         case 4:
            presenter = this.viewModel;
            if (presenter != null) {
               presenter.requestPinWidget(2);
            }
            break;
         case 5:
            presenter = this.viewModel;
            if (presenter != null) {
               presenter.requestPinWidget(3);
            }
         }
      } else {
         // Close: show an interstitial first when allowed, otherwise finish right away.
         BasePresenter closePresenter = this.viewModel;
         if (closePresenter != null && BasePresenter.canClick()) {
            // The presenter's view must be a WidgetActivity, or the cast throws
            // ClassCastException.
            WidgetActivity activity = (WidgetActivity) closePresenter.getView();
            // If the activity refuses ads or consent does not allow requesting them, AdConfig is
            // not consulted and the activity finishes.
            if (activity.canShowAd() && ConsentManager.getInstance(activity).canRequestAds()) {
               ModeHandler modeHandler = AdConfig.modeHandler;
               // All four AdConfig conditions must hold: a non-null interstitial, showAd set, and
               // the mode handler both allowing an ad and reporting the AdMob network; otherwise
               // control falls through to finish.
               if (AdConfig.interstitial != null && AdConfig.showAd && modeHandler.shouldShowAd() && modeHandler.isAdmobNetwork()) {
                  // Returning here skips activity.finish(), so this path does not finish the
                  // activity itself.
                  AdManager.getInstance().showInterstitial(activity, AdConfig.interstitial, new AdDismissCallback(activity, 6));
                  return;
               }
            }
            activity.finish();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Only invalidateAll sets bit 2, so listeners attach on the first pass after invalidateAll. iconOne closes, iconTwo
      // pins 0, iconThree pins 3, iconFour pins 1 and iconFive pins 2.
      if ((flags & 2L) != 0L) {
         this.iconOne.setOnClickListener(this.closeListener);
         this.iconTwo.setOnClickListener(this.pinFirstListener);
         this.iconThree.setOnClickListener(this.pinFourthListener);
         this.iconFour.setOnClickListener(this.pinSecondListener);
         this.iconFive.setOnClickListener(this.pinThirdListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // True between construction and the first pass, and after setVariable(5, ...) until
         // executeBindings clears the bits.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so a pending viewModel bit is dropped. executeBindings never reads that bit.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldIndex, Object source, int fieldId) {
      // Always false, as no observable fields are registered.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Only id 5 is accepted; other ids return false and leave viewModel unchanged. A new
      // viewModel needs no listener rebinding because onClick reads the field on each click.
      if (5 == variableId) {
         // A value that is not a WidgetPinPresenter throws ClassCastException; null is allowed and
         // disables every click.
         this.viewModel = (WidgetPinPresenter) value;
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
}
