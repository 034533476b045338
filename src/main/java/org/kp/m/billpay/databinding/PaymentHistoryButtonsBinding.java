/*
 * Declares the views of a payment-history buttons layout and its view-model variable: three
 * buttons arranged by a Flow helper, a separator and a label. The constructor stores the views
 * passed in after inflation, and each concrete subclass implements setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;

public abstract class PaymentHistoryButtonsBinding extends ViewDataBinding {
  /**
   * Subclasses define how a new view model marks the layout for rebinding.
   */
  public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);

  public final AppCompatButton firstButton;

  public final Flow buttonFlow;

  public final View separatorView;

  public final TextView labelTextView;

  public final AppCompatButton secondButton;

  public final AppCompatButton thirdButton;

  /**
   * Holds the view model for a subclass to bind from.
   */
  public PaymentHistoryViewModel mViewModel;

  public PaymentHistoryButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton firstButton, Flow buttonFlow, View separatorView,
      TextView labelTextView, AppCompatButton secondButton, AppCompatButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.buttonFlow = buttonFlow;
    this.separatorView = separatorView;
    this.labelTextView = labelTextView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
