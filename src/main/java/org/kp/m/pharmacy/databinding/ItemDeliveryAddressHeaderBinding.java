/*
 * Abstract data-binding class for the item_delivery_address_header layout. It exposes its header
 * TextView and a HeaderItemState variable that the concrete subclass binds through setItemState,
 * and instances come from the inflate overloads via ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState;

public abstract class ItemDeliveryAddressHeaderBinding extends ViewDataBinding {
  public final TextView headerTextView;

  /**
   * The constructor leaves it unset, so it is null until a state is assigned.
   */
  public HeaderItemState mItemState;

  public ItemDeliveryAddressHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  /**
   * Accepts null; the body lives in the concrete subclass.
   */
  public abstract void setItemState(@Nullable HeaderItemState itemState);

  @NonNull
  public static ItemDeliveryAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_delivery_address_header, root, attachToRoot, component);
  }
}
