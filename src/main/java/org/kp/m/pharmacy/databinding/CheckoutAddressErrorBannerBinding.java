package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AddressErrorItemState;

/**
 * Binding for the checkout address error banner. It holds the banner's title, message, icon and
 * action views plus two variables.
 */
public abstract class CheckoutAddressErrorBannerBinding extends ViewDataBinding {

  @NonNull public final TextView errorTitle;

  @NonNull public final TextView errorMessage;

  @NonNull public final ImageView errorIcon;

  @NonNull public final TextView actionText;

  /**
   * Both variables start null. Nothing in this class assigns them.
   */
  public CheckoutFlowViewModel viewModel;
  public AddressErrorItemState itemState;

  public CheckoutAddressErrorBannerBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView errorTitle,
      TextView errorMessage,
      ImageView errorIcon,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorIcon = errorIcon;
    this.actionText = actionText;
  }


  @NonNull
  public static CheckoutAddressErrorBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                CheckoutAddressErrorBannerBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated CheckoutAddressErrorBannerBinding.
   */
  @Deprecated
  @NonNull
  public static CheckoutAddressErrorBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies LayoutParams and the caller must add the view
    // itself. A null root leaves the root view's layout params from the XML unresolved.
    return ViewDataBinding.<CheckoutAddressErrorBannerBinding>inflateInternal(inflater, R.layout.item_checkout_screen_address_error_banner, root, attachToRoot, bindingComponent);
  }
}
