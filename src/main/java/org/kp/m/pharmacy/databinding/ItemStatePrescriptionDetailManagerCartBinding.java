/*
 * Binds the manage-cart row of the prescription detail screen. It keeps the row's container view
 * and cart button, along with the row's ManageCartItemState and the screen's
 * PrescriptionDetailViewModel. Callers hand in both values through the abstract setters, and an
 * implementing class decides how they reach the views. The static inflate methods build the row
 * from its layout resource.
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
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState;
import org.kp.m.widget.DrawableCenterButton;

public abstract class ItemStatePrescriptionDetailManagerCartBinding extends ViewDataBinding {
  @NonNull public final View managerView;

  @NonNull public final DrawableCenterButton cartButton;

  /**
   * Item state for this row, received through setItemState.
   */
  public ManageCartItemState mItemState;

  /**
   * Screen-level view model, shared with the other rows of the detail screen that take the same
   * type.
   */
  public PrescriptionDetailViewModel mViewModel;

  public ItemStatePrescriptionDetailManagerCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View managerView, DrawableCenterButton cartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerView = managerView;
    this.cartButton = cartButton;
  }

  public abstract void setItemState(@Nullable ManageCartItemState itemState);

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  @NonNull
  public static ItemStatePrescriptionDetailManagerCartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatePrescriptionDetailManagerCartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates item_state_prescription_detail_manager_cart with root as parent;
    // with attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<ItemStatePrescriptionDetailManagerCartBinding>inflateInternal(inflater, R.layout.item_state_prescription_detail_manager_cart, root, attachToRoot, component);
  }
}
