/*
 * Holds a payment-history header's three text views and its bound GetMoreInfoViewModel; the
 * constructor stores the views in final fields and leaves setViewModel abstract for a subclass.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;

public abstract class PaymentHistoryHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView summaryTextView;

  /**
   * Last value passed to setViewModel; it may be null, so readers must check before use.
   */
  @Bindable
  public GetMoreInfoViewModel mViewModel;

  public PaymentHistoryHeaderBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView, TextView subtitleTextView,
      TextView summaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.summaryTextView = summaryTextView;
  }

  public abstract void setViewModel(@Nullable GetMoreInfoViewModel viewModel);
}
