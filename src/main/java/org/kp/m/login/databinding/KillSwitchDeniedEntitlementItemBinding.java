/*
 * Abstract binding for the item_pem_killswitch_denied_entitlement row: it keeps the root
 * ConstraintLayout and two TextViews, plus two variable fields, the item state and the
 * PemDashboardViewModel, that a subclass fills in. The static inflate methods create the binding
 * from that layout id.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.KillSwitchDeniedEntitlementItemState;

public abstract class KillSwitchDeniedEntitlementItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout PemDynamicKickOutLayout;

  @NonNull
  public final TextView subTitleText;

  /**
   * Item state the row displays; null until set.
   */
  public KillSwitchDeniedEntitlementItemState mKillSwitchItem;

  /**
   * View model that receives the row's click; null until set.
   */
  public PemDashboardViewModel mViewmodel;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: the title view comes first, then the root layout,
   * then the subtitle.
   */
  public KillSwitchDeniedEntitlementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ConstraintLayout PemDynamicKickOutLayout,
      TextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PemDynamicKickOutLayout = PemDynamicKickOutLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static KillSwitchDeniedEntitlementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KillSwitchDeniedEntitlementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<KillSwitchDeniedEntitlementItemBinding>inflateInternal(inflater, R.layout.item_pem_killswitch_denied_entitlement, root, attachToRoot, component);
  }
}
