/*
 * Holds the views of a payment-history filter panel, mostly buttons plus a layout guideline,
 * together with the bound PaymentHistoryViewModel. The constructor stores each passed view in a
 * final field for direct access, and the view model setter is left abstract, so a subclass
 * supplies how values reach the views.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;

public abstract class PaymentHistoryFilterBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyFilterButton;

  @NonNull
  public final AppCompatButton clearFilterButton;

  @NonNull
  public final Guideline filterGuideline;

  @NonNull
  public final AppCompatButton startDateButton;

  @NonNull
  public final AppCompatButton endDateButton;

  @NonNull
  public final AppCompatButton allPaymentsButton;

  @NonNull
  public final AppCompatButton closeFilterButton;

  /**
   * Last value passed to setViewModel; it may be null.
   */
  @Bindable
  public PaymentHistoryViewModel mViewModel;

  /**
   * _localFieldCount goes to the parent unchanged; each view argument is stored in the field of
   * the same name.
   */
  public PaymentHistoryFilterBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyFilterButton, AppCompatButton clearFilterButton,
      Guideline filterGuideline, AppCompatButton startDateButton, AppCompatButton endDateButton,
      AppCompatButton allPaymentsButton, AppCompatButton closeFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilterButton = applyFilterButton;
    this.clearFilterButton = clearFilterButton;
    this.filterGuideline = filterGuideline;
    this.startDateButton = startDateButton;
    this.endDateButton = endDateButton;
    this.allPaymentsButton = allPaymentsButton;
    this.closeFilterButton = closeFilterButton;
  }

  public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);
}
