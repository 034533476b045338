/*
 * Abstract data-binding class for the checkout_section_footer layout, pairing its single footer
 * TextView with a CheckoutSectionFooterItemState variable. Instances are built by the inflate
 * overloads through ViewDataBinding.inflateInternal, and the current item state can be read back
 * through getItemState.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionFooterItemState;

public abstract class CheckoutSectionFooterBinding extends ViewDataBinding {
  public final TextView footerTextView;

  public CheckoutSectionFooterItemState mItemState;

  public CheckoutSectionFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTextView = footerTextView;
  }

  /**
   * Returns the field as it stands; the constructor never sets it, so the result is null until an
   * item state has been assigned.
   */
  @Nullable
  public CheckoutSectionFooterItemState getItemState() {
    return mItemState;
  }

  @NonNull
  public static CheckoutSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument form passes the default one here.
   */
  @Deprecated
  @NonNull
  public static CheckoutSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_section_footer, root, attachToRoot, component);
  }
}
