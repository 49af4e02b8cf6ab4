package app.binding;

import android.view.View;

import androidx.databinding.q_2;

import app.draw.home.ChildViewHolder;
import entity.Category2;

public abstract class ItemBaseBinding extends q_2 {

  public final static int DEFAULT_VALUE = 0;

  public ItemBaseBinding(View _root,Object _carrier) {
    super(_root, DEFAULT_VALUE, _carrier);
  }

  /**
   * Plain public fields; both are null until assigned.
   */
  public Category2 item;

  public ChildViewHolder holder;
}
