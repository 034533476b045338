/*
 * Holds the views of the fragement_gmw_schedule_appointment layout as final, non-null fields, plus
 * a public slot for a GmwScheduleAppointmentViewModel, and leaves storing that model to a subclass
 * through setGmwTaskViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id. The shorter overload first fills in DataBindingUtil's default binding component.
 */
package org.kp.m.gmw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.R;
import org.kp.m.gmw.viewmodel.GmwScheduleAppointmentViewModel;

/**
 * Abstract, so callers obtain an instance from inflate, which returns the concrete binding built
 * by inflateInternal for this layout; the view references are fixed once constructed.
 */
public abstract class ScheduleAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView headerText;

  /**
   * Public and non-final: the subclass setter writes the bound model here, and the click callback
   * reads it; null means no model is bound.
   */
  public GmwScheduleAppointmentViewModel mGmwTaskViewModel;

  public ScheduleAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cardView, ImageView taskIcon, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, TextView descriptionText, TextView numberText,
      TextView statusText, TextView headerText) {
    // The superclass sizes its table of observed fields from _localFieldCount, so the subclass
    // must pass the number of observables it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.taskIcon = taskIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
    this.numberText = numberText;
    this.statusText = statusText;
    this.headerText = headerText;
  }

  /**
   * Implementations must store the model and schedule a rebind, and must accept null.
   */
  public abstract void setGmwTaskViewModel(@Nullable GmwScheduleAppointmentViewModel gmwTaskViewModel);

  @NonNull
  public static ScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, or
    // null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; a null root inflates it
    // without parent layout params.
    return (ScheduleAppointmentBinding)ViewDataBinding.<ScheduleAppointmentBinding>inflateInternal(inflater, R.layout.fragement_gmw_schedule_appointment, root, attachToRoot, bindingComponent);
  }
}
