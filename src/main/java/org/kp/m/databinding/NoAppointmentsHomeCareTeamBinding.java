/*
 * Holds the views of the no-appointments care team card. Two child bindings, subHeaderBinding and
 * emptyStateBinding, sit next to the plain header, body, title, subtitle, icon, action and footer
 * views, along with a card state and a home view model variable. Instances come from the static
 * inflate overloads, which inflate item_no_appointments_home_care_team; the three-argument one
 * adds DataBindingUtil's default component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class NoAppointmentsHomeCareTeamBinding extends ViewDataBinding {
  public final View headerView;

  public final View bodyView;

  public final DashboardStateBinding subHeaderBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final TextView actionView;

  public final TextView footerView;

  public final HomeCareTeamBinding2 emptyStateBinding;

  /**
   * Both variables start null and have no setters here, so direct assignment does not request a
   * rebind.
   */
  public DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel mCardState;

  public HomeViewModel mViewModel;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass views in
   * this constructor's order, not the field order.
   */
  public NoAppointmentsHomeCareTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, View bodyView, DashboardStateBinding subHeaderBinding,
      TextView titleView, TextView subtitleView, ImageView iconView, TextView actionView,
      TextView footerView, HomeCareTeamBinding2 emptyStateBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.bodyView = bodyView;
    this.subHeaderBinding = subHeaderBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.actionView = actionView;
    this.footerView = footerView;
    this.emptyStateBinding = emptyStateBinding;
  }

  @NonNull
  public static NoAppointmentsHomeCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the card is added to it or returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoAppointmentsHomeCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoAppointmentsHomeCareTeamBinding>inflateInternal(inflater, R.layout.item_no_appointments_home_care_team, root, attachToRoot, component);
  }
}
