/*
 * Binds the show-more-appointments row of the slot list: one text view, plus an
 * AppointmentSlotListViewModel and a ShowMoreAppointmentsItemState held in public fields with no
 * accessors. The static inflate overloads build the binding from
 * R.layout.item_show_more_appointments.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ShowMoreAppointmentsItemState;

public abstract class ShowMoreAppointmentsBinding extends ViewDataBinding {
  public final TextView showMoreText;

  public AppointmentSlotListViewModel mViewModel;

  public ShowMoreAppointmentsItemState mState;

  public ShowMoreAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView showMoreText) {
    // The superclass keeps the component, root view and listener count; showMoreText is fixed
    // after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreText = showMoreText;
  }

  @NonNull
  public static ShowMoreAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point, using DataBindingUtil's default component; with attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowMoreAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the show-more row layout, attaches it to root when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<ShowMoreAppointmentsBinding>inflateInternal(inflater, R.layout.item_show_more_appointments, root, attachToRoot, component);
  }
}
