/*
 * Wraps the cart-items title row of the checkout screen, which holds a title text view and a
 * divider, with a public slot for the row's item state. The inflate overloads build the row from
 * its layout resource and return it as this type.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemTitleItemState;

public abstract class CheckoutItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * No setter is declared for this field, so callers write it directly.
   */
  public CartItemTitleItemState itemState;

  public CheckoutItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static CheckoutItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal casts the layout's binding to this class. If attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<CheckoutItemBaseBinding>inflateInternal(inflater, R.layout.item_checkout_screen_items_in_cart_title, root, attachToRoot, bindingComponent);
  }
}
