/*
 * Abstract binding for the item_delivery_address_top_rounded_header layout. It exposes no views or
 * variables of its own, only a constructor and two static inflate helpers built on
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class DeliveryAddressTopRoundedHeaderBinding extends ViewDataBinding {
  public DeliveryAddressTopRoundedHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeliveryAddressTopRoundedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryAddressTopRoundedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id is bound to a subclass of this type. Any other id here
    // throws ClassCastException.
    return (DeliveryAddressTopRoundedHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_delivery_address_top_rounded_header, root, attachToRoot, component);
  }
}
