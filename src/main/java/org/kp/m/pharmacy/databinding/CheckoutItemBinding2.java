/*
 * Wraps the payment footer row: a footer button text view, a payment message and a divider. The
 * row's item state and the checkout flow view model sit side by side in public fields, so the
 * layout's expressions can reach both the row data and the screen-level model. Both inflate
 * overloads end in one inflateInternal call on the payment footer layout.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentFooterItemState;

public abstract class CheckoutItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView footerButton;

  @NonNull
  public final TextView paymentMessage;

  @NonNull
  public final View divider;

  /**
   * This field is per-row data. Neither it nor viewModel has a setter here, so each is assigned
   * directly.
   */
  public PaymentFooterItemState itemState;

  public CheckoutFlowViewModel viewModel;

  public CheckoutItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerButton, TextView paymentMessage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
    this.paymentMessage = paymentMessage;
    this.divider = divider;
  }

  @NonNull
  public static CheckoutItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the row is added to root at once. Otherwise root may be null and
    // only supplies layout parameters.
    return ViewDataBinding.<CheckoutItemBinding2>inflateInternal(inflater, R.layout.item_payment_footer, root, attachToRoot, bindingComponent);
  }
}
