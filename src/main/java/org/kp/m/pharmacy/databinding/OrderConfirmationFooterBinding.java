/*
 * Wraps the order confirmation footer, which holds one button, and takes the order confirmation
 * view model through the abstract setViewModel. No inflate method is declared here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;

public abstract class OrderConfirmationFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton footerButton;

  public OrderConfirmationViewModel viewModel;

  public OrderConfirmationFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton footerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
  }

  /**
   * The implementing class decides how the model reaches the layout. Null is accepted.
   */
  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);
}
