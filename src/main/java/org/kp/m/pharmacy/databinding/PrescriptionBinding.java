/*
 * Wraps one prescription row of the refill reminder screen: a row container and a reminder switch.
 * The row gets its data from a per-row prescription item state and the screen-level refill
 * reminder view model. Data arrives through abstract setters that a concrete subclass implements.
 * inflate builds the row from the refill reminder status layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState;

public abstract class PrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final View rowContainer;

  @NonNull
  public final SwitchMaterial reminderSwitch;

  /**
   * This field is public, but setItemState is the declared way in.
   */
  public PrescriptionItemState itemState;

  public RefillReminderViewModel viewModel;

  public PrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rowContainer, SwitchMaterial reminderSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowContainer = rowContainer;
    this.reminderSwitch = reminderSwitch;
  }

  /**
   * Accepts null. The implementing class decides how the switch and row appear without state.
   */
  public abstract void setItemState(@Nullable PrescriptionItemState itemState);

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable RefillReminderViewModel viewModel);

  @NonNull
  public static PrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the row is added to root at once. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PrescriptionBinding>inflateInternal(inflater, R.layout.item_refill_reminder_prescriptions_status, root, attachToRoot, bindingComponent);
  }
}
