/*
 * Binds the shipping-method row of the checkout screen, holding its text view, its divider and its
 * item state, and inflates that row without a parent.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ShippingMethodItemState;

public abstract class CheckoutShippingMethodBinding extends ViewDataBinding {
  public final TextView shippingMethodText;

  public final View dividerView;

  public ShippingMethodItemState mItemState;

  public CheckoutShippingMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView shippingMethodText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shippingMethodText = shippingMethodText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static CheckoutShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // The only public entry point; it takes no parent and supplies the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, and the root's layout
    // attributes get no parent-based layout parameters. The caller must add the view to a
    // container and give it those parameters.
    return ViewDataBinding.<CheckoutShippingMethodBinding>inflateInternal(inflater, R.layout.item_checkout_screen_shipping_method, null, false, component);
  }
}
