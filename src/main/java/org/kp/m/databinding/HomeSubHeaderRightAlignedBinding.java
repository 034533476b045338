/*
 * Binds a right-aligned sub-header item: a single title view plus a sub-header state, with static
 * inflate methods that build item_home_sub_header_with_right_aligned. The short overload adds
 * DataBindingUtil's default component and delegates to the longer one.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public abstract class HomeSubHeaderRightAlignedBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Starts null; no setter is declared here, so assigning it directly does not request a rebind.
   */
  public DashboardUiModel.SubHeaderRightAlignedUiModel mSubHeaderState;

  public HomeSubHeaderRightAlignedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static HomeSubHeaderRightAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload, since the component-taking one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSubHeaderRightAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSubHeaderRightAlignedBinding>inflateInternal(inflater, R.layout.item_home_sub_header_with_right_aligned, root, attachToRoot, component);
  }
}
