package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.pemdashboard.viewmodel.itemstate.SubHeaderItemState;

/**
 * Base binding for R.layout.item_pem_sub_header. It has a single TextView bound to one
 * SubHeaderItemState variable.
 */
public abstract class ItemPemSubHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView subHeaderText;

  /**
   * Assigning this field directly does not schedule a rebind. Go through the subclass setter.
   */
  public SubHeaderItemState mSubHeaderItem;

  public ItemPemSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subHeaderText = subHeaderText;
  }

  @NonNull
  public static ItemPemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid a compile time dependency on DataBindingComponent
   * when there are no variables.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pem_sub_header and returns the binding typed as
    // ItemPemSubHeaderBinding.
    return ViewDataBinding.<ItemPemSubHeaderBinding>inflateInternal(inflater, R.layout.item_pem_sub_header, root, attachToRoot, component);
  }
}
