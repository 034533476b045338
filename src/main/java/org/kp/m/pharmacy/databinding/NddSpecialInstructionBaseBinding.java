/*
 * Wraps the special instructions card on the checkout screen: a background view, a title, a
 * container, the instruction text and a button label. It also holds the row's item state and the
 * checkout flow view model for the layout to read. Neither inflate overload takes a parent or an
 * attach flag. Every view built here therefore starts detached, and the caller must add it to a
 * parent.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionItemState;

public abstract class NddSpecialInstructionBaseBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView specialInstructionText;

  @NonNull
  public final TextView buttonText;

  public SpecialInstructionItemState itemState;

  /**
   * This is the same model type used by the payment footer binding. The field is assigned
   * directly, since no setter is declared.
   */
  public CheckoutFlowViewModel viewModel;

  public NddSpecialInstructionBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, TextView titleText, ConstraintLayout container,
      TextView specialInstructionText, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.container = container;
    this.specialInstructionText = specialInstructionText;
    this.buttonText = buttonText;
  }

  @NonNull
  public static NddSpecialInstructionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default binding component registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NddSpecialInstructionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, LayoutInflater cannot build layout parameters from the layout root's
    // layout_ attributes at this point. The parent that later receives the view supplies them.
    return ViewDataBinding.<NddSpecialInstructionBaseBinding>inflateInternal(inflater, R.layout.item_checkout_screen_special_instructions, null, false, bindingComponent);
  }
}
