package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

/**
 * Base for a row with an icon and a text view. Both are final, and the class holds no bound
 * variable.
 */
public abstract class IconTextBaseBinding extends q_2 {

  public final static int DEFAULT_VALUE = 0;

  public IconTextBaseBinding(Object _carrier, View _root, AppCompatImageView icon, TextView text) {
    super(_root, DEFAULT_VALUE, _carrier);
    this.icon = icon;
    this.text = text;
  }

  public final AppCompatImageView icon;

  public final TextView text;
}
