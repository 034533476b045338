/*
 * Binds the estimated-total footer of the checkout flow: a submit button, subtotal and total
 * texts, a divider, the checkout view model and the button state. Inflation runs from the
 * three-argument inflate, through the deprecated overload with the default binding component, to
 * ViewDataBinding.inflateInternal on estimated_total_submit_button.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubmitButtonState;

public abstract class EstimatedTotalSubmitButtonBinding extends ViewDataBinding {
  public final Button submitButton;

  public final TextView subtotalText;

  public final TextView totalText;

  public final View dividerView;

  /**
   * Both variables are plain public fields with no setters declared here, so the concrete subclass
   * must push them into the views.
   */
  public CheckoutFlowViewModel mViewModel;

  public EstimatedTotalSubmitButtonState mViewState;

  public EstimatedTotalSubmitButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, TextView subtotalText, TextView totalText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static EstimatedTotalSubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Code outside the binding library should call this overload. The default component is fetched
    // each time it runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EstimatedTotalSubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EstimatedTotalSubmitButtonBinding>inflateInternal(inflater, R.layout.estimated_total_submit_button, root, attachToRoot, component);
  }
}
