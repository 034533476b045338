/*
 * Holds the primary and secondary text views of an order shipping detail row, plus the order
 * details view model and the row's item state. The static factories inflate layout
 * item_order_details_shipping_detail and return the binding registered for it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.ShippingDetailItemState;

public abstract class ItemOrderDetailsShippingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Both variables are public fields, and this class declares no setters for them.
   */
  public OrderDetailsViewModel mViewModel;

  public ShippingDetailItemState mItemState;

  public ItemOrderDetailsShippingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ItemOrderDetailsShippingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsShippingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root is nullable,
    // and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemOrderDetailsShippingDetailBinding>inflateInternal(inflater, R.layout.item_order_details_shipping_detail, root, attachToRoot, component);
  }
}
