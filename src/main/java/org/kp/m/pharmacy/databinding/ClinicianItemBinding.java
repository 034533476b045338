/*
 * Wraps the prescribing clinician row, which holds a clinician label and an action label. The row
 * gets its data from a prescribing clinician item state and the prescribed-by view model. Unlike
 * the plain-field bindings in this package, data reaches this one through two abstract setters, so
 * how a value reaches the views is decided by the concrete subclass. Callers create the row with
 * inflate, which builds it from the clinician layout.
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
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState;

public abstract class ClinicianItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView prescribingClinicianLabel;

  @NonNull
  public final TextView actionLabel;

  /**
   * This field is public and can be written directly. The abstract setters below are the declared
   * entry point for bound data.
   */
  public PrescribingClinicianItemState itemState;

  public MedListPrescribedByViewModel viewModel;

  public ClinicianItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prescribingClinicianLabel, TextView actionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prescribingClinicianLabel = prescribingClinicianLabel;
    this.actionLabel = actionLabel;
  }

  /**
   * Accepts null. What the row shows without state depends on the implementing class.
   */
  public abstract void setItemState(@Nullable PrescribingClinicianItemState itemState);

  public abstract void setViewModel(@Nullable MedListPrescribedByViewModel viewModel);

  @NonNull
  public static ClinicianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClinicianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ClinicianItemBinding>inflateInternal(inflater, R.layout.item_state_prescribing_clinician_view, root, attachToRoot, bindingComponent);
  }
}
