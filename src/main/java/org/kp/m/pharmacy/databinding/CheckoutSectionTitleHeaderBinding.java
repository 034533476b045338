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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionTitleItemState;

/**
 * Binding for a checkout section title row. It holds a title text and a divider.
 */
public abstract class CheckoutSectionTitleHeaderBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;

  /**
   * The divider is a plain View, so only view-level properties such as visibility can be changed
   * on it.
   */
  @NonNull public final View divider;

  /**
   * Starts null. No setter is declared here.
   */
  public CheckoutSectionTitleItemState itemState;

  public CheckoutSectionTitleHeaderBinding(
      Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }


  @NonNull
  public static CheckoutSectionTitleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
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
   *                CheckoutSectionTitleHeaderBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated CheckoutSectionTitleHeaderBinding.
   */
  @Deprecated
  @NonNull
  public static CheckoutSectionTitleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached view without parent LayoutParams.
    return ViewDataBinding.<CheckoutSectionTitleHeaderBinding>inflateInternal(inflater, R.layout.item_checkout_screen_section_title_header, root, attachToRoot, bindingComponent);
  }
}
