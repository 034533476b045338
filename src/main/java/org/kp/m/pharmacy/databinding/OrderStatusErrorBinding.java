package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderErrorItemState;

/**
 * Binding for the order status list error row: an icon, a title and a message.
 */
public abstract class OrderStatusErrorBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView messageText;

  /**
   * Starts null until setItemState is called.
   */
  public OrderErrorItemState itemState;

  public OrderStatusErrorBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Null is accepted. The concrete binding decides how the row renders without a state.
   */
  public abstract void setItemState(@Nullable OrderErrorItemState itemState);


  @NonNull
  public static OrderStatusErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                OrderStatusErrorBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated OrderStatusErrorBinding.
   */
  @Deprecated
  @NonNull
  public static OrderStatusErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.<OrderStatusErrorBinding>inflateInternal(inflater, R.layout.item_order_status_error, root, attachToRoot, bindingComponent);
  }
}
