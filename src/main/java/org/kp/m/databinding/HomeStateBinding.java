/*
 * Holds the title, subtitle and icon views of a care team member item along with two bindable
 * slots, an item state and a home view model, each filled by its abstract setter in a concrete
 * subclass.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeStateBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  /**
   * Both slots stay null until their setters are called.
   */
  public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel mState;

  public HomeViewModel mHomeViewModel;

  public HomeStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
