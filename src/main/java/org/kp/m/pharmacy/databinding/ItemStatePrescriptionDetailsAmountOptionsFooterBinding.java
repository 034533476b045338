/*
 * Holds the single footer view of the prescription details amount options list, plus the view
 * model and item state. Those two arrive through abstract setters that a concrete subclass
 * implements. The static factories inflate layout
 * item_state_prescription_details_amount_options_footer.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsFooterItemState;

public abstract class ItemStatePrescriptionDetailsAmountOptionsFooterBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footerView;

  public PrescriptionDetailViewModel mViewModel;

  public AmountOptionsFooterItemState mItemState;

  public ItemStatePrescriptionDetailsAmountOptionsFooterBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  public abstract void setItemState(@Nullable AmountOptionsFooterItemState itemState);

  @NonNull
  public static ItemStatePrescriptionDetailsAmountOptionsFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStatePrescriptionDetailsAmountOptionsFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root is nullable,
    // and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemStatePrescriptionDetailsAmountOptionsFooterBinding>inflateInternal(inflater, R.layout.item_state_prescription_details_amount_options_footer, root, attachToRoot, component);
  }
}
