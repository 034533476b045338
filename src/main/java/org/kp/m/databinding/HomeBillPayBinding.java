/*
 * Holds the home bill pay item's title, amount, icon, close button and constraint root, together
 * with a HomeViewModel variable. It inflates item_home_bill_pay through two static inflate
 * overloads. The three-argument overload supplies DataBindingUtil's default component to the
 * deprecated four-argument one, which performs the inflation through inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeBillPayBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public final TextView amountView;

  public final ImageView iconView;

  /**
   * The constructor does not set this field and no setter is declared here, so it stays null until
   * assigned, and assigning it directly does not request a rebind.
   */
  public HomeViewModel mViewModel;

  public HomeBillPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageButton closeButton, ConstraintLayout rootLayout, TextView amountView,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.amountView = amountView;
    this.iconView = iconView;
  }

  @NonNull
  public static HomeBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root serves only for layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBillPayBinding>inflateInternal(inflater, R.layout.item_home_bill_pay, root, attachToRoot, component);
  }
}
