/*
 * Holds the views of the canceled-or-blank order status row, a checked text view and a status
 * icon, plus an item state field. The static factories inflate layout
 * item_order_details_canceled_or_blank_order_status and return the binding registered for it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusCanceledOrBlankItemState;

public abstract class ItemOrderDetailsCanceledOrBlankOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * This class declares no setter for this public field.
   */
  public OrderStatusCanceledOrBlankItemState mItemState;

  public ItemOrderDetailsCanceledOrBlankOrderStatusBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatCheckedTextView checkedText,
      AppCompatImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedText = checkedText;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public static ItemOrderDetailsCanceledOrBlankOrderStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsCanceledOrBlankOrderStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast to this type rests on the layout being registered with this binding class;
    // attachToRoot behaves as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemOrderDetailsCanceledOrBlankOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_details_canceled_or_blank_order_status, root, attachToRoot, component);
  }
}
