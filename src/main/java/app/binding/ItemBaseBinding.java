/*
 * Base binding with no observed fields that holds a Category2 item and a ChildViewHolder holder as
 * plain public fields for subclasses to set and read.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.draw.home.ChildViewHolder;
import entity.Category2;

public abstract class ItemBaseBinding extends ViewDataBinding {

  public final static int LOCAL_FIELD_COUNT = 0;

  public ItemBaseBinding(View _root,Object _carrier) {
    super(_carrier, _root, LOCAL_FIELD_COUNT);
  }

  public Category2 item;

  public ChildViewHolder holder;
}
