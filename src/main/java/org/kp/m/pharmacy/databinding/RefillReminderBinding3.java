/*
 * Wraps the refill reminder module on the prescription detail screen: a status container, a switch
 * label, a message and a notification switch. Data arrives through abstract setters as a refill
 * reminder status item state and a prescription detail view model. That view model is the same
 * type the included prescription header binding takes. inflate builds the module from its layout
 * resource.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState;

public abstract class RefillReminderBinding3 extends ViewDataBinding {
  @NonNull
  public final View statusContainer;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView message;

  /**
   * This is a Material SwitchMaterial, so its checked state is separate from switchText. The label
   * beside it is a plain TextView.
   */
  @NonNull
  public final SwitchMaterial manageNotificationSwitch;

  /**
   * This field is public, but setItemState is the declared way in.
   */
  public RefillReminderStatusItemState itemState;

  public PrescriptionDetailViewModel viewModel;

  public RefillReminderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View statusContainer, TextView switchText, TextView message,
      SwitchMaterial manageNotificationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusContainer = statusContainer;
    this.switchText = switchText;
    this.message = message;
    this.manageNotificationSwitch = manageNotificationSwitch;
  }

  /**
   * Accepts null.
   */
  public abstract void setItemState(@Nullable RefillReminderStatusItemState itemState);

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  @NonNull
  public static RefillReminderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefillReminderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the module is added to root. If it is false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<RefillReminderBinding3>inflateInternal(inflater, R.layout.item_state_prescription_details_refill_reminder_module, root, attachToRoot, bindingComponent);
  }
}
