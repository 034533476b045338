/*
 * Abstract data-binding base for one care team member row. It exposes a leading icon, a title, a
 * subtitle and a trailing icon, and it carries an EnterpriseBookingCareTeamMemberUiModel as item
 * state plus a HomeViewModel. Subclasses receive both through the abstract setters.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class CareTeamMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView trailingIconView;

    /**
     * Per-row state; the matching setter is named setState, not setItemState.
     */
    public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel mItemState;
    public HomeViewModel mHomeViewModel;

    /**
     * Stores the four row views as final fields after ViewDataBinding is initialised with the
     * component, root and local field count.
     */
    public CareTeamMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, ImageView trailingIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.trailingIconView = trailingIconView;
    }

    /**
     * Shared HomeViewModel for the row; null is allowed by the annotation.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel itemState);
}
