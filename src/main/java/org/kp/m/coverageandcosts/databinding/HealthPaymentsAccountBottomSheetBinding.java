/*
 * Holds the views of the health payments account bottom sheet: a close button, the header group
 * and header text, the description text, two guidelines and the containing ConstraintLayout. It
 * declares no bound variables. The static inflate methods create the binding from the
 * fragment_health_payments_account_bottom_sheet layout. The returned object is typed as this
 * class, and callers reach the views through its final fields.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class HealthPaymentsAccountBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final TextView healthPaymentAccountDescriptionTextview;

  @NonNull
  public final TextView healthPaymentAccountHeaderTextview;

  @NonNull
  public final View healthPaymentAccountHeaderViewgroup;

  @NonNull
  public final Guideline startGuideLine;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; each view reference is stored as
   * given.
   */
  public HealthPaymentsAccountBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton closeButton, Guideline endGuideLine,
      ConstraintLayout containerLayout, TextView healthPaymentAccountDescriptionTextview,
      TextView healthPaymentAccountHeaderTextview, View healthPaymentAccountHeaderViewgroup,
      Guideline startGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.endGuideLine = endGuideLine;
    this.healthPaymentAccountDescriptionTextview = healthPaymentAccountDescriptionTextview;
    this.healthPaymentAccountHeaderTextview = healthPaymentAccountHeaderTextview;
    this.healthPaymentAccountHeaderViewgroup = healthPaymentAccountHeaderViewgroup;
    this.startGuideLine = startGuideLine;
  }

  /**
   * Uses the default binding component from DataBindingUtil, then delegates to the four-argument
   * overload. attachToRoot follows the usual LayoutInflater meaning, and root may be null when
   * nothing is attached.
   */
  @NonNull
  public static HealthPaymentsAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component; the three-argument form is the
   * usual entry point.
   */
  @NonNull
  @Deprecated
  public static HealthPaymentsAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, cast to this class.
    return ViewDataBinding.<HealthPaymentsAccountBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_health_payments_account_bottom_sheet, root, attachToRoot, component);
  }
}
