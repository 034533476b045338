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
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsPickupOrderITemState;

/**
 * Binding for the pickup order amount options row on the prescription details screen.
 */
public abstract class PrescriptionAmountOptionsPickupBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;

  @NonNull public final TextView amountText;

  @NonNull public final TextView subtitleText;

  public PrescriptionDetailViewModel viewModel;
  /**
   * Both variables start null until their setters run.
   */
  public AmountOptionsPickupOrderITemState itemState;

  public PrescriptionAmountOptionsPickupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView amountText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is accepted. The concrete binding schedules the rebind.
   */
  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  /**
   * Null is accepted here as well.
   */
  public abstract void setItemState(@Nullable AmountOptionsPickupOrderITemState itemState);


  @NonNull
  public static PrescriptionAmountOptionsPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
   *                PrescriptionAmountOptionsPickupBinding as its LayoutParams if attachToParent is
   *                true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated PrescriptionAmountOptionsPickupBinding.
   */
  @Deprecated
  @NonNull
  public static PrescriptionAmountOptionsPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.<PrescriptionAmountOptionsPickupBinding>inflateInternal(inflater, R.layout.item_state_prescription_details_amount_options_pickup_order, root, attachToRoot, bindingComponent);
  }
}
