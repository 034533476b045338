/*
 * Holds the views and data slots for the auto-refill confirm buttons layout: a cancel text view, a
 * confirm button, and two public fields for a confirm-button item state and the set-up auto-refill
 * view model. Callers get an instance from one of the two inflate overloads. Both overloads pass
 * the layout resource to the data binding library, which returns the view tree wrapped in this
 * type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetupAutoRefillConfirmButtonState;

public abstract class AutoRefillButtonsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * This class has no setter for this field, so it stays null until a caller assigns it. Assigning
   * the plain field does not by itself change any view.
   */
  public SetupAutoRefillConfirmButtonState itemState;

  /**
   * This is the screen-level model, kept apart from the per-row itemState.
   */
  public SetUpAutoRefillViewModel viewModel;

  public AutoRefillButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static AutoRefillButtonsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with whatever default component is registered with
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRefillButtonsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<AutoRefillButtonsBindingBase>inflateInternal(inflater, R.layout.item_setup_autorefill_confirm_button, root, attachToRoot, bindingComponent);
  }
}
