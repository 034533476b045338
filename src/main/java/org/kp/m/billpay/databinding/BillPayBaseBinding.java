/*
 * Declares the shared holder for a bill-pay screen's views and its two bound variables, a view
 * state and a view model. The constructor receives each view already resolved by a subclass and
 * keeps it in a final field, so callers reach views directly without lookups. Both setters are
 * left abstract, so a subclass decides which change bits to raise and how new values reach the
 * views.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewState;

public abstract class BillPayBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton managePaymentPlanButton;

  @NonNull
  public final TextView paymentPlanBalanceLabel;

  @NonNull
  public final RecyclerView medicalBillsRecyclerView;

  @NonNull
  public final TextView paymentPlanAmountLabel;

  @NonNull
  public final TextView paymentPlanBalanceValue;

  @NonNull
  public final TextView paymentPlanTitleLabel;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView paymentPlanIcon;

  @NonNull
  public final RecyclerView paymentPlanRecyclerView;

  @NonNull
  public final TextView manualPaymentLabel;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value passed to setViewState, read by a subclass when it rebinds; it may be null, and
   * readers must handle that.
   */
  @Bindable
  public PaymentPlanBalanceViewState mViewState;

  /**
   * Last value passed to setViewModel; it may be null.
   */
  @Bindable
  public PaymentPlanBalanceViewModel mViewModel;

  /**
   * _localFieldCount goes to the parent unchanged and sizes the slots available for observable
   * registrations; each view argument is stored in the field of the same name, in the order given.
   */
  public BillPayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton managePaymentPlanButton,
      TextView paymentPlanBalanceLabel, RecyclerView medicalBillsRecyclerView,
      TextView paymentPlanAmountLabel, TextView paymentPlanBalanceValue,
      TextView paymentPlanTitleLabel, View separatorView, ImageView paymentPlanIcon,
      RecyclerView paymentPlanRecyclerView, TextView manualPaymentLabel, View bottomSeparatorView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.managePaymentPlanButton = managePaymentPlanButton;
    this.paymentPlanBalanceLabel = paymentPlanBalanceLabel;
    this.medicalBillsRecyclerView = medicalBillsRecyclerView;
    this.paymentPlanAmountLabel = paymentPlanAmountLabel;
    this.paymentPlanBalanceValue = paymentPlanBalanceValue;
    this.paymentPlanTitleLabel = paymentPlanTitleLabel;
    this.separatorView = separatorView;
    this.paymentPlanIcon = paymentPlanIcon;
    this.paymentPlanRecyclerView = paymentPlanRecyclerView;
    this.manualPaymentLabel = manualPaymentLabel;
    this.bottomSeparatorView = bottomSeparatorView;
    this.toolbar = toolbar;
  }

  /**
   * BillPayPaymentPlanBinding's implementation stores the value, raises a change bit in dirtyFlags
   * and requests a rebind.
   */
  public abstract void setViewState(@Nullable PaymentPlanBalanceViewState viewState);

  public abstract void setViewModel(@Nullable PaymentPlanBalanceViewModel viewModel);
}
