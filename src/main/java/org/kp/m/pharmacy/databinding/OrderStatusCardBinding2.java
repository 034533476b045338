/*
 * Abstract binding for an order status card that exposes a status icon, a status text and one
 * bound OrderStatusKPCareOrderItemState. Its inflate methods load
 * item_order_status_escript_order_card through ViewDataBinding.inflateInternal and cast the result
 * to this type. Subclasses supply setOrderStatusKPCareOrderItemState.
 */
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
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusKPCareOrderItemState;

public abstract class OrderStatusCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * A public field: writing it directly skips the abstract setter and any refresh that the
   * subclass attaches to it.
   */
  public OrderStatusKPCareOrderItemState mOrderStatusKPCareOrderItemState;

  public OrderStatusCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusIcon, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @NonNull
  public static OrderStatusCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fails with ClassCastException if the layout's binding is not a subclass of this type.
    return (OrderStatusCardBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_status_escript_order_card, root, attachToRoot, component);
  }

  /**
   * Accepts null; how a null state is shown is left to the subclass.
   */
  public abstract void setOrderStatusKPCareOrderItemState(
      @Nullable OrderStatusKPCareOrderItemState orderStatusKPCareOrderItemState);
}
