/*
 * Keeps the greeting item's icon, GreetingTextView and title view, along with two variables: a
 * greeting state and the home view model. It inflates item_home_on_prem_with_greeting through the
 * static inflate overloads, where the three-argument form passes DataBindingUtil's default
 * component to the four-argument form.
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
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeOnPremWithGreetingBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final GreetingTextView greetingView;

  public final TextView titleView;

  /**
   * Both variables start null and have no setters declared here, so plain assignment does not
   * trigger a rebind.
   */
  public DashboardUiModel.OnPremWithGreetingUiModel mGreetingState;

  public HomeViewModel mViewModel;

  public HomeOnPremWithGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, GreetingTextView greetingView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.greetingView = greetingView;
    this.titleView = titleView;
  }

  @NonNull
  public static HomeOnPremWithGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false, in which case the inflated view comes back
    // without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOnPremWithGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeOnPremWithGreetingBinding>inflateInternal(inflater, R.layout.item_home_on_prem_with_greeting, root, attachToRoot, component);
  }
}
