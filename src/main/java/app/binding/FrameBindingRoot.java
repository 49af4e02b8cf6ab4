/*
 * Adds two untyped public fields, data and viewModel, to a ViewDataBinding; the constructor
 * reorders its arguments into the superclass's order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingRoot extends ViewDataBinding {

  public FrameBindingRoot(View _root, int _localFieldCount,Object _carrier) {
    super(_carrier, _root, _localFieldCount);
  }

  /**
   * Untyped; callers must cast it, and it is null until assigned.
   */
  public Object data;
  public Object viewModel;
}
