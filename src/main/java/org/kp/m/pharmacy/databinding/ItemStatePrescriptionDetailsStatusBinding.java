/*
 * Binds the status row of the prescription detail screen. It keeps the row's divider, title,
 * subtitle and icon views, and it stores a StatusItemState for the row and a
 * PrescriptionDetailViewModel for the screen. The abstract setters receive both values; the
 * binding that implements them maps them onto the four views. The static inflate methods create
 * the row from its layout resource.
 */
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
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState;

public abstract class ItemStatePrescriptionDetailsStatusBinding extends ViewDataBinding {
  /**
   * The divider view comes first in the constructor's argument order, and callers must keep that
   * order when passing the views.
   */
  @NonNull public final View statusDivider;

  @NonNull public final TextView statusTitle;

  @NonNull public final TextView statusSubtitle;

  @NonNull public final ImageView statusIcon;

  /**
   * Row state received through setItemState.
   */
  public StatusItemState mItemState;

  /**
   * View model received through setViewModel.
   */
  public PrescriptionDetailViewModel mViewModel;

  public ItemStatePrescriptionDetailsStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusDivider, TextView statusTitle, TextView statusSubtitle,
      ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusDivider = statusDivider;
    this.statusTitle = statusTitle;
    this.statusSubtitle = statusSubtitle;
    this.statusIcon = statusIcon;
  }

  public abstract void setItemState(@Nullable StatusItemState itemState);

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  @NonNull
  public static ItemStatePrescriptionDetailsStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatePrescriptionDetailsStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates item_state_prescription_details_status with root as parent, and
    // adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemStatePrescriptionDetailsStatusBinding>inflateInternal(inflater, R.layout.item_state_prescription_details_status, root, attachToRoot, component);
  }
}
