package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusErrorItemState;

/**
 * Binding for the order status error item on the order details screen.
 */
public abstract class OrderDetailsErrorBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView descriptionText;

  /**
   * An AppCompatImageView, unlike the three text views.
   */
  @NonNull public final AppCompatImageView statusIcon;

  @NonNull public final AppCompatTextView actionText;

  /**
   * Both variables start null. No setter for them is declared in this class.
   */
  public OrderDetailsViewModel viewModel;
  public OrderStatusErrorItemState itemState;

  public OrderDetailsErrorBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatImageView statusIcon,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.statusIcon = statusIcon;
    this.actionText = actionText;
  }


  @NonNull
  public static OrderDetailsErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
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
   *                OrderDetailsErrorBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated OrderDetailsErrorBinding.
   */
  @Deprecated
  @NonNull
  public static OrderDetailsErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a view without parent LayoutParams.
    return ViewDataBinding.<OrderDetailsErrorBinding>inflateInternal(inflater, R.layout.item_order_details_order_status_error, root, attachToRoot, bindingComponent);
  }
}
