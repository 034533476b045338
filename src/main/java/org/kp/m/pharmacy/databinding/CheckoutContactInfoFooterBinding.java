/*
 * Binds the contact-information footer item of the checkout screen, keeping the footer view, the
 * contact text view, and the checkout item state and view model that the layout uses. The
 * three-argument inflate forwards to the four-argument one with the default binding component.
 * That overload inflates item_checkout_screen_contact_info_footer through
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoFooterItemState;

public abstract class CheckoutContactInfoFooterBinding extends ViewDataBinding {
  public final View footerView;

  public final TextView contactInfoText;

  /**
   * These are plain public fields with no setters declared here, so the concrete subclass is
   * responsible for pushing them into the views.
   */
  public ContactInfoFooterItemState mItemState;

  public CheckoutFlowViewModel mViewModel;

  public CheckoutContactInfoFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View footerView, TextView contactInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.contactInfoText = contactInfoText;
  }

  @NonNull
  public static CheckoutContactInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding for this layout, with its views already
    // resolved, typed as this abstract class.
    return ViewDataBinding.<CheckoutContactInfoFooterBinding>inflateInternal(inflater, R.layout.item_checkout_screen_contact_info_footer, root, attachToRoot, component);
  }
}
