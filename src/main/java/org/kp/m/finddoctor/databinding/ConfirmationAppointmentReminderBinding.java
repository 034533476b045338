/*
 * Abstract binding for the item_confirmation_appointment_remainder layout, holding an avatar, the
 * name, specialty and distance texts and a divider. It also holds an AppointmentRemainderItemState
 * and an AppointmentConfirmationViewModel as binding variables. A subclass implements setViewModel
 * and fills the views, and the inflate methods create that subclass from the layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class ConfirmationAppointmentReminderBinding extends ViewDataBinding {
  /**
   * Public with no setter declared in this class; it stays null until something assigns it.
   */
  public org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentRemainderItemState itemState;

  public org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel viewModel;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView specialtyText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View divider;

  /**
   * Implemented by a subclass, which stores the view model into the field above.
   */
  public abstract void setViewModel(@Nullable  org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel viewModel);

  /**
   * Only assigns the views passed in; looking them up in the layout is left to the caller.
   */
  public ConfirmationAppointmentReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, TextView nameText, TextView specialtyText,
      TextView distanceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.specialtyText = specialtyText;
    this.distanceText = distanceText;
    this.divider = divider;
  }

  @NonNull
  public static ConfirmationAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static ConfirmationAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_confirmation_appointment_remainder and returns the binding attached to it,
    // adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<ConfirmationAppointmentReminderBinding>inflateInternal(inflater, R.layout.item_confirmation_appointment_remainder, root, attachToRoot, component);
  }
}
