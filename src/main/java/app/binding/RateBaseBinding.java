/*
 * Holds the rating dialog's button, text views and stars layout, plus the RatingDialogFragment
 * that drives them. The constructor reserves one local observable slot for a subclass. setHandler
 * does not write the field directly: it goes through setVariable(5), so the subclass both stores
 * the dialog and marks its bindings dirty.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.dialog.RatingDialogFragment;
import com.ar.privivik.anime.drawsketch.picture.paper.widget.UIButton;

public abstract class RateBaseBinding extends ViewDataBinding {

  public RateBaseBinding(Object _carrier, View _root, UIButton submitButton, AppCompatTextView content, LinearLayoutCompat starsLayout, AppCompatTextView title, AppCompatTextView subtitle) {
    // One local field slot; RateDialogBinding uses slot 0 to observe the dialog's point rate.
    super(_carrier, _root, 1);
    this.submitButton = submitButton;
    this.content = content;
    this.starsLayout = starsLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  public final UIButton submitButton;

  public final AppCompatTextView content;

  public final LinearLayoutCompat starsLayout;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public RatingDialogFragment dialog;

  /** The dialog, binding variable 5. */
  public RatingDialogFragment getHandler() {
    return dialog;
  }

  public void setHandler(RatingDialogFragment handler) {
    setVariable(5, handler);
  }
}
