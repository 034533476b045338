/*
 * Wraps the pharmacy hours block of the order details screen: a label and the hours text. The
 * order details view model and an hours item state are held as public data slots. inflate turns
 * the hours layout into views and returns them as this type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.HoursItemState;

public abstract class OrderDetailsHoursBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView pharmacyHoursLabel;

  @NonNull
  public final AppCompatTextView pharmacyHours;

  /**
   * This class has no setter for this field or for itemState, so both are written directly.
   * Writing a field does not by itself change any view.
   */
  public OrderDetailsViewModel viewModel;

  public HoursItemState itemState;

  public OrderDetailsHoursBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView pharmacyHoursLabel, AppCompatTextView pharmacyHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pharmacyHoursLabel = pharmacyHoursLabel;
    this.pharmacyHours = pharmacyHours;
  }

  @NonNull
  public static OrderDetailsHoursBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsHoursBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the block is added to root. If it is false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<OrderDetailsHoursBindingBase>inflateInternal(inflater, R.layout.item_order_details_pharmacy_hours_detail, root, attachToRoot, bindingComponent);
  }
}
