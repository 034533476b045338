/*
 * Declares the views and variables of a payment-history list-item layout, and inflates that layout
 * into a concrete binding subclass. inflate resolves the layout resource through a binding
 * component, and the subclass constructor fills the eight text-view fields. mItemState and
 * mViewModel hold the variables the subclass binds from.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryItemState;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class ItemPaymentHistoryBinding extends ViewDataBinding {
  /**
   * Uses the component set as the default in DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding class for the layout; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<ItemPaymentHistoryBinding>inflateInternal(inflater, R.layout.item_payment_history, root, attachToRoot, component);
  }

  /**
   * Stores the views that the subclass found in the inflated tree; _localFieldCount tells the base
   * class how many observable slots the subclass watches.
   */
  public ItemPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTextView, TextView accountNumberTitleTextView,
      TextView billAmountTextView, TextView billTypeNameTextView, TextView paidDateTextView,
      TextView paymentDateTitleTextView, TextView paymentMethodTextView,
      TextView paymentMethodTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTextView = accountNumberTextView;
    this.accountNumberTitleTextView = accountNumberTitleTextView;
    this.billAmountTextView = billAmountTextView;
    this.billTypeNameTextView = billTypeNameTextView;
    this.paidDateTextView = paidDateTextView;
    this.paymentDateTitleTextView = paymentDateTitleTextView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.paymentMethodTitleTextView = paymentMethodTitleTextView;
  }

  public final TextView accountNumberTextView;

  public final TextView accountNumberTitleTextView;

  public final TextView billAmountTextView;

  public final TextView billTypeNameTextView;

  public final TextView paidDateTextView;

  public final TextView paymentDateTitleTextView;

  public final TextView paymentMethodTextView;

  public final TextView paymentMethodTitleTextView;

  /**
   * Current row data; the implementation reads it on each binding pass, and a null value clears
   * the texts.
   */
  public MedicalPaymentHistoryItemState mItemState;

  /**
   * Set through setViewModel in the implementation, whose executeBindings does not read it.
   */
  public MedicalPaymentHistoryViewModel mViewModel;
}
