/*
 * Binds one row of the item_dev_tool layout. It exposes the row's TextView and two bindable
 * variables, an item state and a view model, which concrete subclasses store through the abstract
 * setters and push into the view. Callers create a row with inflate, which resolves the layout
 * resource and returns the binding the data binding library pairs with it.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.alltools.viewmodel.DevToolsItemState;
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel;

public abstract class AllToolsItemBinding extends ViewDataBinding {
  public final TextView toolTextView;

  /**
   * Read back through getItemState. Because setItemState is abstract, what ends up here depends on
   * the subclass's setter.
   */
  public DevToolsItemState itemState;

  public DevToolsViewModel viewModel;

  public AllToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolTextView = toolTextView;
  }

  public abstract void setItemState(@Nullable DevToolsItemState itemState);

  public abstract void setViewModel(@Nullable DevToolsViewModel viewModel);

  @NonNull
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. When it is true, the row is added to root at
    // once. A RecyclerView row must pass false, because the RecyclerView attaches the row itself.
    return ViewDataBinding.<AllToolsItemBinding>inflateInternal(inflater, R.layout.item_dev_tool, root, attachToRoot, component);
  }

  @Nullable
  public DevToolsItemState getItemState() {
    return itemState;
  }

  @Nullable
  public DevToolsViewModel getViewModel() {
    return viewModel;
  }
}
