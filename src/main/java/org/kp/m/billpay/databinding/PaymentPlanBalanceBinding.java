/*
 * Declares the views and the two variables of the item_payment_plan_balance layout, an item state
 * and a view model, and inflates that layout into a binding. Subclasses such as
 * MedicalBillsInfoItemBinding fill the views from the item state. The inflate methods return
 * whatever binding the data binding framework maps to this layout, cast to this type.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceItemState;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel;

public abstract class PaymentPlanBalanceBinding extends ViewDataBinding {
  public final TextView billTitleText;
  public final TextView dueAmountText;
  public final ImageView iconImage;
  public final TextView lastPaidText;
  /**
   * Written by the subclass's setters; both fields may be null.
   */
  public PaymentPlanBalanceItemState mInfoItem;
  public PaymentPlanBalanceViewModel mViewModel;
  public final View separatorView;
  public final TextView titleText;

  /**
   * The parameter order differs from the field order. MedicalBillsInfoItemBinding relies on it to
   * put each bindings index into the right field.
   */
  public PaymentPlanBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView billTitleText, ImageView iconImage, View separatorView,
                                   TextView dueAmountText, TextView lastPaidText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billTitleText = billTitleText;
    this.iconImage = iconImage;
    this.separatorView = separatorView;
    this.dueAmountText = dueAmountText;
    this.lastPaidText = lastPaidText;
    this.titleText = titleText;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which may be null.
   */
  @NonNull
  public static PaymentPlanBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentPlanBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_payment_plan_balance under root, attaching it only when attachToRoot is true,
    // and returns its binding as this type.
    return ViewDataBinding.<PaymentPlanBalanceBinding>inflateInternal(inflater, R.layout.item_payment_plan_balance, root, attachToRoot, component);
  }
}
