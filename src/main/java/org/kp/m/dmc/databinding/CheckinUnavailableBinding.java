/*
 * Abstract binding for the check-in-unavailable layout, exposing its title, body and button views
 * and the MemberCheckInViewModel that the subclass stores through setViewModel.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel;

public abstract class CheckinUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button unavailableButton;

  public MemberCheckInViewModel viewModel;

  /**
   * Views are taken as body, button, title, which differs from the field order, so positional
   * callers must match this order.
   */
  public CheckinUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView, Button unavailableButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.titleTextView = titleTextView;
    this.unavailableButton = unavailableButton;
  }

  public abstract void setViewModel(@Nullable MemberCheckInViewModel viewModel);
}
