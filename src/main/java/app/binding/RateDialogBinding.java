/*
 * Binds the rating dialog layout to a RatingDialogFragment. Seven click listeners route star taps,
 * submit and the later text into onClick. For a star tap it writes 1 to 5 into the dialog's
 * observable point rate; for submit or later it reports to the RateCallback and dismisses the
 * dialog. executeBindings reads that rate and registers it in local slot 0, so each change comes
 * back through onFieldChange as bit 0x1. It then picks filled or empty star drawables and one
 * point picture. setVariable(5) sets bit 0x2 and invalidateAll sets 0x4, which also attaches the
 * listeners; any bit in mask 7 redraws the images.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.dialog.RateCallback;
import app.dialog.RatingDialogFragment;
import app.util.Prefs;
import callback.ClickHandler;
import callback.ClickListener;
import com.ar.privivik.anime.drawsketch.picture.paper.R;
import com.ar.privivik.anime.drawsketch.picture.paper.widget.UIButton;
import androidx.core.content.ContextCompat;

// dialog rate
public final class RateDialogBinding extends RateBaseBinding implements ClickHandler {

  public final ClickListener laterListener;

  public final ClickListener star1Listener;

  public final ClickListener star2Listener;

  public final ClickListener star3Listener;

  public final ClickListener star4Listener;

  public final ClickListener star5Listener;

  public final ClickListener submitListener;

  public final AppCompatImageView pointIcon;

  /**
   * Starts with every bit set; the invalidateAll() call in the constructor replaces it with 0x4.
   */
  public long dirtyFlags = -1;

  public final AppCompatImageView star1Icon;

  public final AppCompatImageView star2Icon;

  public final AppCompatImageView star3Icon;

  public final AppCompatImageView star4Icon;

  public final AppCompatImageView star5Icon;

  public RateDialogBinding(View root) {
    // Eleven slots: title (9) and content (10) are found by id through viewIdIndex, and the other
    // slots are the views the constructor clears with setTag(null).
    this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndex));
  }

  private RateDialogBinding(View root, Object[] bindings) {
    // Slot order differs from the parameter order: submit is 7, content 10, the stars layout 0,
    // title 9 and subtitle 8.
    super(null, root, (UIButton) bindings[7]
, (AppCompatTextView) bindings[10]
, (LinearLayoutCompat) bindings[0]
, (AppCompatTextView) bindings[9]
, (AppCompatTextView) bindings[8]
);
    submitButton.setTag(null);
    starsLayout.setTag(null);
    this.pointIcon = (AppCompatImageView) bindings[1];
    pointIcon.setTag(null);
    this.star1Icon = (AppCompatImageView) bindings[2];
    star1Icon.setTag(null);
    this.star2Icon = (AppCompatImageView) bindings[3];
    star2Icon.setTag(null);
    this.star3Icon = (AppCompatImageView) bindings[4];
    star3Icon.setTag(null);
    this.star4Icon = (AppCompatImageView) bindings[5];
    star4Icon.setTag(null);
    this.star5Icon = (AppCompatImageView) bindings[6];
    star5Icon.setTag(null);
    subtitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Numbered to match the cases in onClick: 1 to 5 for the stars, 6 for submit and 7 for the
    // later action on subtitle.
    laterListener = new ClickListener(7, 0, this);
    star1Listener = new ClickListener(1, 0, this);
    star2Listener = new ClickListener(2, 0, this);
    star3Listener = new ClickListener(3, 0, this);
    star4Listener = new ClickListener(4, 0, this);
    star5Listener = new ClickListener(5, 0, this);
    submitListener = new ClickListener(6, 0, this);
    // Runs after every listener exists, because the first pass it requests attaches them to the
    // views.
    invalidateAll();
  }

  @Override
  public final void onClick(int index) {
    switch (index) {
      case 1: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {
          // set() fires the observable registered in slot 0, so onPointRateChange adds bit 0x1 and
          // the stars and point picture are redrawn. A tap while dialog is null does nothing.
          dialog.getPointRate().set(1);
        }
        break;
      }
      case 2: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {
          dialog.getPointRate().set(2);
        }
        break;
      }
      case 3: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {
          dialog.getPointRate().set(3);
        }
        break;
      }
      case 4: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {
          dialog.getPointRate().set(4);
        }
        break;
      }
      case 5: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {
          dialog.getPointRate().set(5);
        }
        break;
      }
      case 6: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {

          RateCallback dialogListenerCallback = dialog.listener;
          if (dialogListenerCallback != null) {
            // The callback gets the inverse of dialog.rated.
            dialogListenerCallback.onSubmit(!dialog.rated);
          }
          Prefs.getInstance();
          // Only submit stores this flag; the later action in case 7 does not.
          Prefs.Companion.saveBoolean("IS_GONE_RATE", true);

          // When getPointRate().get() is 5, the dialog closes without a toast. Any other value,
          // including 0, shows the thank-you text first.
          if (dialog.getPointRate().get() == 5) {
            dialog.dismiss();
          }
          else {

            String thankYouText = dialog.getString(R.string.txt_thank_you);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(dialog.getContext(), thankYouText, 0).show();
            dialog.dismiss();
          }
          dialog.dismiss();
        }
        break;
      }
      case 7: {
        RatingDialogFragment dialog = this.dialog;
        if (dialog != null) {

          RateCallback dialogListenerCallback = dialog.listener;
          if (dialogListenerCallback != null) {
            // Reports the same inverted rated flag as submit, but writes no preference.
            dialogListenerCallback.onLater(!dialog.rated);
          }

          dialog.dismiss();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {

      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RatingDialogFragment dialog = this.dialog;
    // Bit 0x1 means the point rate changed, 0x2 a new dialog and 0x4 a full invalidate; any of
    // them means the stars and point icon must be recomputed.
    long rateDirtyFlags = dirtyFlags & 7L;
    androidx.databinding.ObservableInt pointRate;
    int point;
    boolean onePoint;
    Drawable star3Drawable;
    Drawable star2Drawable;
    Drawable star5Drawable;
    Drawable star1Drawable;
    Drawable star4Drawable;
    if (rateDirtyFlags != 0) {
      if (dialog != null) {
        pointRate = dialog.getPointRate();
      } else {
        // With no dialog, nothing is observed and the point counts as 0, so every star is drawn
        // empty.
        pointRate = null;
      }
      // Local field slot 0 is the one that onFieldChange() routes to onPointRateChange.
      updateRegistration(0, pointRate);
      if (pointRate != null) {
        point = pointRate.get();
      } else {
        point = 0;
      }
      // A star is filled when the point reaches its position. Example: point 3 fills stars 1 to 3,
      // leaves 4 and 5 empty, and makes onePoint false.
      boolean star3Selected = point >= 3;
      boolean star2Selected = point >= 2;
      boolean star5Selected = point >= 5;
      onePoint = point == 1;
      boolean star1Selected = point >= 1;
      boolean star4Selected = point >= 4;
      if (rateDirtyFlags != 0) {
        dirtyFlags |= star3Selected ? 1048576L : 524288L;
      }
      if ((dirtyFlags & 7L) != 0) {
        dirtyFlags |= star2Selected ? 1024L : 512L;
      }
      if ((dirtyFlags & 7L) != 0) {
        dirtyFlags |= star5Selected ? 262144L : 131072L;
      }
      if ((dirtyFlags & 7L) != 0) {
        // 0x20 (point is not 1) is the bit the point-picture chain below tests before looking at
        // 2, 3 and 4.
        if (onePoint) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 7L) != 0) {
        dirtyFlags |= star1Selected ? 16L : 8L;
      }
      if ((dirtyFlags & 7L) != 0) {
        dirtyFlags |= star4Selected ? 256L : 128L;
      }
      Context star3Context = star3Icon.getContext();
      star3Drawable = star3Selected ? ContextCompat.getDrawable(star3Context, R.drawable.ic_select_rate)
          : ContextCompat.getDrawable(star3Context, R.drawable.ic_not_rate);
      Context star2Context = star2Icon.getContext();
      star2Drawable = star2Selected ? ContextCompat.getDrawable(star2Context, R.drawable.ic_select_rate)
          : ContextCompat.getDrawable(star2Context, R.drawable.ic_not_rate);
      star5Drawable = star5Selected ? ContextCompat.getDrawable(star5Icon.getContext(), R.drawable.ic_select_rate)
          : ContextCompat.getDrawable(star5Icon.getContext(), R.drawable.ic_not_rate_5s);
      Context star1Context = star1Icon.getContext();
      star1Drawable = star1Selected ? ContextCompat.getDrawable(star1Context, R.drawable.ic_select_rate)
          : ContextCompat.getDrawable(star1Context, R.drawable.ic_not_rate);
      star4Drawable = star4Selected ? ContextCompat.getDrawable(star4Icon.getContext(), R.drawable.ic_select_rate)
          : ContextCompat.getDrawable(star4Icon.getContext(), R.drawable.ic_not_rate);
    } else {
      // No relevant bit is set, so bindFlags below is 0 and the images are left untouched.
      point = 0;
      onePoint = false;
      star4Drawable = null;
      star3Drawable = null;
      star2Drawable = null;
      star5Drawable = null;
      star1Drawable = null;
      pointRate = null;
    }

    // the point icon shows the picture for the current rating
    long notOnePointFlags = dirtyFlags & 0x20L;
    boolean twoPoints;
    // Each stage runs only when the one before ruled out its own value: not 1 sets 0x20, not 2
    // sets 0x800, not 3 sets 0x8000. The last stage then picks the four- or five-point picture.
    if (notOnePointFlags != 0) {
      if (dialog != null) {
        pointRate = dialog.getPointRate();
      }
      updateRegistration(0, pointRate);
      if (pointRate != null) {
        point = pointRate.get();
      }
      twoPoints = point == 2;
      if (notOnePointFlags != 0) {
        if (twoPoints) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      twoPoints = false;
    }
    long notTwoPointsFlags = dirtyFlags & 0x800L;
    boolean threePoints;
    if (notTwoPointsFlags != 0) {
      if (dialog != null) {
        pointRate = dialog.getPointRate();
      }
      updateRegistration(0, pointRate);
      if (pointRate != null) {
        point = pointRate.get();
      }
      threePoints = point == 3;
      if (notTwoPointsFlags != 0) {
        if (threePoints) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
    } else {
      threePoints = false;
    }
    long notThreePointsFlags = dirtyFlags & 0x8000L;
    Drawable pointDrawable;
    if (notThreePointsFlags != 0) {
      // Every point other than 1 to 4, including 0, reaches the five-point picture. Example: point
      // 0 sets 0x20, 0x800 and 0x8000, fourPoints is false, so ic_rate_five_point is chosen.
      boolean fourPoints = point == 4;
      if (notThreePointsFlags != 0) {
        dirtyFlags |= fourPoints ? 16384L : 8192L;
      }
      pointDrawable = ContextCompat.getDrawable(pointIcon.getContext(),
          fourPoints ? R.drawable.ic_rate_four_point : R.drawable.ic_rate_five_point);
    } else {
      pointDrawable = null;
    }
    // Walks back up the chain. For point 3, 0x8000 was not set, so pointDrawable is still null
    // here and is replaced by the three-point picture.
    if ((dirtyFlags & 0x800L) != 0) {
      if (threePoints) {
        pointDrawable = ContextCompat.getDrawable(pointIcon.getContext(), R.drawable.ic_rate_three_point);
      }
    } else {
      pointDrawable = null;
    }
    // Point 2 never set 0x800, so the previous step cleared pointDrawable; this step supplies the
    // two-point picture.
    if ((0x20L & dirtyFlags) != 0) {
      if (twoPoints) {
        pointDrawable = ContextCompat.getDrawable(pointIcon.getContext(), R.drawable.ic_rate_two_point);
      }
    } else {
      pointDrawable = null;
    }
    long bindFlags = 7L & dirtyFlags;
    // Point 1 skips the chain entirely (0x20 unset leaves pointDrawable null) and takes the
    // one-point picture here.
    Drawable pointIconDrawable = bindFlags != 0
        ? onePoint ? ContextCompat.getDrawable(pointIcon.getContext(), R.drawable.ic_rate_one_point) : pointDrawable : null;

    // Bit 4 comes only from invalidateAll(), so the listeners are attached on the first pass and
    // after a full invalidate, not on each rate change. The subtitle carries the later action.
    if ((dirtyFlags & 4) != 0) {

      submitButton.setOnClickListener(submitListener);
      star1Icon.setOnClickListener(star1Listener);
      star2Icon.setOnClickListener(star2Listener);
      star3Icon.setOnClickListener(star3Listener);
      star4Icon.setOnClickListener(star4Listener);
      star5Icon.setOnClickListener(star5Listener);
      subtitle.setOnClickListener(laterListener);
    }
    // All six images are set together whenever any of bits 1, 2 or 4 was dirty.
    if (bindFlags != 0) {

      pointIcon.setImageDrawable(pointIconDrawable);
      star1Icon.setImageDrawable(star1Drawable);
      star2Icon.setImageDrawable(star2Drawable);
      star3Icon.setImageDrawable(star3Drawable);
      star4Icon.setImageDrawable(star4Drawable);
      star5Icon.setImageDrawable(star5Drawable);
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
      // Replaces, rather than ORs, the pending bits.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int index) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, the ObservableInt registered in executeBindings.
        return onPointRateChange((androidx.databinding.ObservableInt) obj, index);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 5 : {
        dialog = (RatingDialogFragment) variable;
        synchronized (this) {
          // A new dialog means a new observable; the next pass reads its rate and registers it in
          // slot 0 in place of the old one.
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();

        return true;
      }
    }
    return false;
  }

  private boolean onPointRateChange(androidx.databinding.ObservableInt pointRate, int index) {
    switch (index) {
      // Index 0 is the whole-value change an ObservableInt reports on set(). Returning true lets
      // the library schedule a rebind for bit 0x1.
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final static SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    // Only title and content are looked up by id; the other views come from their slots in the
    // layout.
    viewIdIndex.put(R.id.title, 9);
    viewIdIndex.put(R.id.content, 10);
  }
}
