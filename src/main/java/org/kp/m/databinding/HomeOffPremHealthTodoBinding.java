/*
 * Abstract binding for the home card backed by OffPremWithHealthTodoOnlyUiModel. It exposes a
 * GreetingTextView, two nested bindings for the to-do and a second task card, and a divider, all
 * fixed at construction. The itemState and viewModel fields are public and mutable, with no
 * setters declared here. The three-argument inflate passes DataBindingUtil's default component to
 * the four-argument form, which inflates R.layout.item_home_off_prem_health_todo_only and casts
 * the result.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeOffPremHealthTodoBinding extends ViewDataBinding {
  public final GreetingTextView greetingText;

  public final ItineraryBedsideBinding todoItem;

  public final HomeTaskCardBinding secondItem;

  public final View divider;

  public DashboardUiModel.OffPremWithHealthTodoOnlyUiModel itemState;

  public HomeViewModel viewModel;

  public HomeOffPremHealthTodoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GreetingTextView greetingText, ItineraryBedsideBinding todoItem,
      HomeTaskCardBinding secondItem, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingText = greetingText;
    this.todoItem = todoItem;
    this.secondItem = secondItem;
    this.divider = divider;
  }

  @NonNull
  public static HomeOffPremHealthTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeOffPremHealthTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeOffPremHealthTodoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_off_prem_health_todo_only, root, attachToRoot, component);
  }
}
