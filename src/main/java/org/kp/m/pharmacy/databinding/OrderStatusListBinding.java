/*
 * Binds the order status list screen, whose only referenced view is a RecyclerView. The class
 * declares no variable setters, so callers fill the list through the recyclerView field.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;

public abstract class OrderStatusListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public OrderStatusListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

  /**
   * Inflates activity_order_status_list with the default binding component; attachToRoot true adds
   * the screen to root, false leaves that to the caller.
   */
  @NonNull
  public static OrderStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusListBinding>inflateInternal(inflater, R.layout.activity_order_status_list, root, attachToRoot, component);
  }
}
