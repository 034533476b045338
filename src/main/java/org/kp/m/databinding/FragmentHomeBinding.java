/*
 * Declares the binding for the home fragment layout: a swipe-to-refresh wrapper around a list
 * inside a frame, plus a toolbar and a home view model slot. Callers create it through the static
 * inflate methods and then pass a view model to setViewModel, whose body is in a concrete
 * subclass.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Filled only by the subclass's setViewModel; stays null until then.
   */
  public HomeViewModel mViewModel;

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Passes DataBindingUtil's default component, so binding adapters resolve through the component
   * registered for the whole app, and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup container, final boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with the fragment_home layout; attachToParent
   * decides whether the inflated view is added to container.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup container, final boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, container, attachToParent, component);
  }
}
