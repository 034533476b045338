/*
 * Abstract binding base that holds direct references to the views of a bill-payment layout and to
 * the bindings of its included layouts. It also holds the view model that a subclass sets. The
 * constructor passes the binding component, the root and the local field count to ViewDataBinding,
 * then stores each reference in a final field. Subclasses supply setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class BillPaymentBinding extends ViewDataBinding {
  /**
   * Starts null; setViewModel is the declared way to fill it.
   */
  public MyChartBillPayViewModel mViewModel;

  public BillPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ScrollView scrollView, ContactUsHeaderBinding includedBinding,
      BillPayHomeBinding headerBinding, ProgressBar progressBar, TextView messageTextView,
      RemainingBalanceBinding footerBinding, BillPayErrorBaseBinding dialogBinding,
      BillPayViewStateBinding bannerBinding, TextView amountTextView, Space spacer,
      NonGuarantorBinding sectionBinding, Button actionButton, View divider) {
    // The super call must come first, and each final field must be assigned exactly once before
    // the constructor ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.scrollView = scrollView;
    this.includedBinding = includedBinding;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.messageTextView = messageTextView;
    this.footerBinding = footerBinding;
    this.dialogBinding = dialogBinding;
    this.bannerBinding = bannerBinding;
    this.amountTextView = amountTextView;
    this.spacer = spacer;
    this.sectionBinding = sectionBinding;
    this.actionButton = actionButton;
    this.divider = divider;
  }

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the included layout's own binding rather than a view, so that layout's views are reached
   * through it.
   */
  @NonNull
  public final ContactUsHeaderBinding includedBinding;

  @NonNull
  public final BillPayHomeBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RemainingBalanceBinding footerBinding;

  @NonNull
  public final BillPayErrorBaseBinding dialogBinding;

  @NonNull
  public final BillPayViewStateBinding bannerBinding;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final NonGuarantorBinding sectionBinding;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  /**
   * Each subclass decides whether setting the model marks dirty flags or requests a rebind.
   */
  public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
