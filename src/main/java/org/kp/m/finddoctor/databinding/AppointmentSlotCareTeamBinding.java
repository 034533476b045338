/*
 * Declares the view fields and inflate entry points for the care-team row of the appointment-slot
 * list: a label, an icon and a time view, plus a public CareTeamItemState field. Both inflate
 * overloads end in inflateInternal with item_appointment_slot_care_team, and because the class is
 * abstract, the object returned is a subclass instance.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.CareTeamItemState;

public abstract class AppointmentSlotCareTeamBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  /**
   * No setter is declared here, so writing this field is a plain assignment that schedules no view
   * update.
   */
  public CareTeamItemState state;

  public AppointmentSlotCareTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, ImageView iconImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.timeText = timeText;
  }

  @NonNull
  public static AppointmentSlotCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentSlotCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentSlotCareTeamBinding>inflateInternal(inflater, R.layout.item_appointment_slot_care_team, root, attachToRoot, component);
  }
}
