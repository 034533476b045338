/*
 * Declares a home section made of a title, a RecyclerView of items, a footer and a divider. It
 * also holds the HomeViewModel and care-team member state that a subclass binds, through abstract
 * setters that each concrete binding implements.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeSectionBinding extends ViewDataBinding {

    public final View divider;

    public final TextView titleText;

    public final RecyclerView itemsRecyclerView;

    public final TextView footerText;

    /**
     * Bound expressions read these fields. Only the abstract setters below, as implemented by a
     * subclass, can schedule a rebind.
     */
    public HomeViewModel homeViewModel;

    public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state;

    public HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleText, RecyclerView itemsRecyclerView, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.itemsRecyclerView = itemsRecyclerView;
        this.footerText = footerText;
    }

    /**
     * Subclasses implement these setters to store the value and mark the views that depend on it
     * for the next pass; null is accepted.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state);

}
