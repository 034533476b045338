/*
 * Declares a primary text and a secondary text, along with the HomeViewModel and no-appointments
 * card state that a subclass binds to them. Its setters are abstract, so each concrete binding
 * decides how a new value schedules a rebind.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeCareTeamBinding2 extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public HomeViewModel homeViewModel;

    public DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state;

    public HomeCareTeamBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * The parent card calls these setters on each pass in which its view model or state changed,
     * passing null when its own value is null.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state);

}
