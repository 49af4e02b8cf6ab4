/*
 * Base of the home row binding. It holds the row's nested RecyclerView, fixed at construction, and
 * the dataModel and holder that the implementation binds from. The 1 passed to ViewDataBinding is
 * the number of observed fields, matching the single adapter field the subclass registers in slot
 * 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.home.ParentViewHolder;
import entity.ItemCategories;

public abstract class ItemDrawParentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final static int DEFAULT_VALUE = 0;

  public ItemDrawParentBinding(Object _carrier, View _root, RecyclerView recyclerView) {
    super(_carrier, _root, 1);
    this.recyclerView = recyclerView;
  }

  /**
   * Only recyclerView is fixed at construction. dataModel and holder are null until assigned.
   */
  public ItemCategories dataModel;

  public ParentViewHolder holder;
}
