package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import app.dialog.RatingDialogFragment;
import com.ar.privivik.anime.drawsketch.picture.paper.widget.UIButton;

/**
 * Base for the rating dialog. The five views are final. dialog is null until RateDialogBinding.s()
 * stores it for variable id 5, and clicks are ignored while it is null.
 */
public abstract class RateBaseBinding extends q_2 {

  public RateBaseBinding(Object _carrier, View _root, UIButton submitButton, AppCompatTextView content, LinearLayoutCompat starsLayout, AppCompatTextView title, AppCompatTextView subtitle) {
    super(_root, 1, _carrier);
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
