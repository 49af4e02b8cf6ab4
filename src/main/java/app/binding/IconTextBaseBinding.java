/*
 * Base binding that holds an item layout's icon and text views as final fields, set once by the
 * constructor, and observes no fields, since LOCAL_FIELD_COUNT is 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  public final static int LOCAL_FIELD_COUNT = 0;

  public IconTextBaseBinding(Object _carrier, View _root, AppCompatImageView icon, TextView text) {
    super(_carrier, _root, LOCAL_FIELD_COUNT);
    this.icon = icon;
    this.text = text;
  }

  public final AppCompatImageView icon;

  public final TextView text;
}
