/*
 * Abstract binding for the Epic appointment refresh item, holding the root layout, the refresh
 * button and the list view model, with inflate helpers for item_epic_appointment_refresh_layout.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;

public abstract class ItemEpicAppointmentRefreshBinding extends ViewDataBinding {
  /**
   * Read by the subclass's click handler when the refresh button is tapped.
   */
  public AppointmentListViewModel viewModel;

  public final ConstraintLayout rootLayout;

  public final AppCompatButton refreshButton;

  public ItemEpicAppointmentRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatButton refreshButton) {
    // The refresh subclass passes 0 here, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public static ItemEpicAppointmentRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpicAppointmentRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the layout resource producing a subclass of this type.
    return (ItemEpicAppointmentRefreshBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_epic_appointment_refresh_layout, root, attachToRoot, component);
  }
}
