package app.binding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class FrameBindingRoot extends q_2 {

  public FrameBindingRoot(View _root, int _localFieldCount,Object _carrier) {
    super(_root, _localFieldCount, _carrier);
  }

  /**
   * Untyped; callers must cast it, and it is null until assigned.
   */
  public Object data;
  public Object viewModel;
}
