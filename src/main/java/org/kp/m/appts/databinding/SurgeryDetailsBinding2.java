/*
 * Declares the surgery-details section's views (patient name, time, two facility-name labels,
 * surgery icon, name edit button, surgery name and surgery-at label) and an abstract setViewModel.
 * It has no inflate helpers. SurgeryDetailsBindingImpl supplies the constructor arguments from its
 * bindings array and implements the setter.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class SurgeryDetailsBinding2 extends ViewDataBinding {
  public final TextView patientNameTextView;

  public final TextView timeProcedureTextView;

  /**
   * Receives the same facility name as facilityNameTextView; the model's two visibility flags
   * decide which of the two is shown.
   */
  public final TextView facilityName48HoursTextView;

  public final TextView facilityNameTextView;

  public final ImageView surgeryIconImageView;

  public final ImageButton patientNameEditButton;

  public final TextView surgeryNameTextView;

  public final TextView surgeryAtTextView;

  /**
   * Set through setViewModel. The implementation reads its viewState both when binding and when a
   * click arrives.
   */
  public EpicAppointmentDetailsViewModel mViewModel;

  public SurgeryDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView patientNameTextView, TextView timeProcedureTextView,
      TextView facilityName48HoursTextView, TextView facilityNameTextView,
      ImageView surgeryIconImageView, ImageButton patientNameEditButton,
      TextView surgeryNameTextView, TextView surgeryAtTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientNameTextView = patientNameTextView;
    this.timeProcedureTextView = timeProcedureTextView;
    this.facilityName48HoursTextView = facilityName48HoursTextView;
    this.facilityNameTextView = facilityNameTextView;
    this.surgeryIconImageView = surgeryIconImageView;
    this.patientNameEditButton = patientNameEditButton;
    this.surgeryNameTextView = surgeryNameTextView;
    this.surgeryAtTextView = surgeryAtTextView;
  }

  public abstract void setViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel);
}
