/*
 * Holds a remaining-balance row's views, two text views, an icon and a ConstraintLayout, together
 * with the bound MyChartBillPayViewModel. The constructor stores each view in a final field and
 * setViewModel is left abstract, so a subclass supplies the binding logic.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class RemainingBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Last value passed to setViewModel; it may be null.
   */
  @Bindable
  public MyChartBillPayViewModel mViewModel;

  /**
   * _localFieldCount goes to the parent unchanged; each view argument is stored in the field of
   * the same name.
   */
  public RemainingBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTextView, TextView valueTextView, ImageView iconImageView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
    this.iconImageView = iconImageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
