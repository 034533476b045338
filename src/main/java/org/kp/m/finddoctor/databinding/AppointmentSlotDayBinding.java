/*
 * Binds the slot-day list item layout to a SlotDayItemState and exposes its single TextView as
 * dayText. Callers get an instance from inflate, which resolves item_appointment_slot_day and
 * casts the result to this type.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDayItemState;

public abstract class AppointmentSlotDayBinding extends ViewDataBinding {

  /**
   * The item's state is held here, and the concrete binding reads it when it fills dayText; it
   * stays null until something assigns it.
   */
  public SlotDayItemState mItemState;

  public AppointmentSlotDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
  }

  public final TextView dayText;

  @NonNull
  public static AppointmentSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    // Passes the default binding component on, so both overloads inflate the same layout and
    // differ only in the component supplied.
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    return (AppointmentSlotDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_slot_day, __root, attachToRoot, __bindingComponent);
  }
}
