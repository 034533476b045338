/*
 * Holds the schedule button of the help screen's schedule-an-appointment item, together with its
 * view model and item state, and inflates item_how_can_we_help_you_schedule_an_appointment. Only
 * the view model has an abstract setter and a getter here. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState;

public abstract class ScheduleAppointmentButtonBinding extends ViewDataBinding {

  // variables
  public HowCanWeHelpYouViewModel mViewModel;
  /**
   * The item state has no setter or getter in this class, so it is reached only as a public field.
   */
  public HowCanWeHelpYouScheduleAnAppointmentItemState mItemState;

  // views
  @NonNull
  public final AppCompatButton scheduleButton;

  public ScheduleAppointmentButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton scheduleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleButton = scheduleButton;
  }

  /**
   * Abstract, so the subclass decides how the button uses the view model.
   */
  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  @NonNull
  @Deprecated
  public static ScheduleAppointmentButtonBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (ScheduleAppointmentButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_how_can_we_help_you_schedule_an_appointment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ScheduleAppointmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
