/*
 * Abstract binding for a payment history item. It exposes a title text view, an icon and an action
 * button, and holds the payment history view model, which subclasses set through setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class PaymentHistoryItemBinding extends ViewDataBinding {
  public MedicalPaymentHistoryViewModel mViewModel;

  public PaymentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ImageView iconImageView, AppCompatButton actionButton) {
    // ViewDataBinding is set up first, and then each final view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.iconImageView = iconImageView;
    this.actionButton = actionButton;
  }

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Subclasses decide whether setting the model requests a rebind.
   */
  public abstract void setViewModel(@Nullable MedicalPaymentHistoryViewModel viewModel);
}
