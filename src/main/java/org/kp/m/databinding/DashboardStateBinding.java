/*
 * Abstract binding for the enterprise booking no-appointments state, holding its title view and
 * the EnterpriseBookingNoAppointmentsUiModel it shows. Subclasses implement setState to take a
 * new, possibly null, model.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public abstract class DashboardStateBinding extends ViewDataBinding {
  public final TextView title;

  public DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state;

  public DashboardStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state);
}
