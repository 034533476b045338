package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
 * The care team member's appointment card (the next available appointment include of the home
 * care team row), written from its callers: CareTeamCardBinding binds it (icon, header, time
 * label, arrow; the member row's state and the home view model) and the member row's binding
 * holds it as its action view.
 */
public abstract class HomeStateBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView rightArrowImageview;
    public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel itemState;
    public HomeViewModel homeViewModel;

    public HomeStateBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
            TextView titleView, TextView subtitleView, ImageView rightArrowImageview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rightArrowImageview = rightArrowImageview;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state);
}
