/*
 * Exposes the progress bar and label of the appointment progress dialog layout as public fields.
 * It also provides static factories that inflate that layout or bind an already-inflated view. The
 * overloads without a component pass DataBindingUtil's default component to the component-taking
 * versions, which do the actual work. Instances are created through these factories rather than
 * directly.
 */
package org.kp.m.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.widget.R;

public abstract class ViewAppointmentProgressBarDialogBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressbarTextview;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; the two views are stored as final fields.
   */
  public ViewAppointmentProgressBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    ProgressBar progress, TextView progressbarTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressbarTextview = progressbarTextview;
  }

  @NonNull
  public static ViewAppointmentProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppointmentProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding cast to this
    // type.
    return ViewDataBinding.<ViewAppointmentProgressBarDialogBinding>inflateInternal(inflater, R.layout.view_appointment_progress_bar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppointmentProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppointmentProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<ViewAppointmentProgressBarDialogBinding>inflateInternal(inflater, R.layout.view_appointment_progress_bar_dialog, null, false, component);
  }

  public static ViewAppointmentProgressBarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAppointmentProgressBarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the appointment progress dialog layout, since the result is
    // cast to this binding type.
    return (ViewAppointmentProgressBarDialogBinding)bind(component, view, R.layout.view_appointment_progress_bar_dialog);
  }
}
