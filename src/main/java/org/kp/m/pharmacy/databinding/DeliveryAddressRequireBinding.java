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
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NoAddressItemState;

/**
 * Binding for the delivery address list row shown when no address exists.
 */
public abstract class DeliveryAddressRequireBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subtitleText;

  public DeliveryAddressListViewModel viewModel;
  /**
   * Public fields start null. The abstract setters below are how values reach the concrete
   * binding.
   */
  public NoAddressItemState noAddressModel;

  public DeliveryAddressRequireBinding(
      Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView icon,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is accepted. The concrete binding decides how a new value schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DeliveryAddressListViewModel viewModel);

  public abstract void setNoAddressModel(@Nullable NoAddressItemState noAddressModel);


  @NonNull
  public static DeliveryAddressRequireBinding inflate(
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
   *                DeliveryAddressRequireBinding as its LayoutParams if attachToParent is true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated DeliveryAddressRequireBinding.
   */
  @Deprecated
  @NonNull
  public static DeliveryAddressRequireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root, and root must then be
    // non-null.
    return ViewDataBinding.<DeliveryAddressRequireBinding>inflateInternal(inflater, R.layout.item_delivery_address_require, root, attachToRoot, bindingComponent);
  }
}
