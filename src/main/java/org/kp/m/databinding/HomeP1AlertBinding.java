/*
 * Abstract binding for the P1 alert card on the home screen. It holds a title view and a close
 * ImageButton, both fixed at construction, plus public P1AlertUiModel and HomeViewModel fields.
 * The three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument overload, which inflates R.layout.item_home_p1_alert through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeP1AlertBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageButton closeButton;

  public DashboardUiModel.P1AlertUiModel itemState;

  /**
   * Public and non-final like itemState; nothing in this class assigns either field, so both stay
   * null until set from outside.
   */
  public HomeViewModel viewModel;

  public HomeP1AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.closeButton = closeButton;
  }

  @NonNull
  public static HomeP1AlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeP1AlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeP1AlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_p1_alert, root, attachToRoot, component);
  }
}
