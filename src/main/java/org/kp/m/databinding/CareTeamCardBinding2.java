/*
 * Declares the care team card binding: its title and disclaimer text views plus state and home
 * view model variables. CareTeamCardBindingImpl implements the two abstract setters by storing the
 * value, setting a dirty bit and requesting a rebind.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class CareTeamCardBinding2 extends ViewDataBinding {
  public final TextView disclaimerText;

  public final TextView titleText;

  public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel mState;

  public HomeViewModel mHomeViewModel;

  public CareTeamCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView disclaimerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.disclaimerText = disclaimerText;
  }

  /**
   * Null is accepted; the implementation then feeds null and false values into its text
   * computations instead of skipping them.
   */
  public abstract void setState(@Nullable
      DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
