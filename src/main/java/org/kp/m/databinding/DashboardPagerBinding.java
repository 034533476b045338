/*
 * Holds the views of a dashboard screen (fragment container, bottom navigation, view pager and
 * root layout) plus a dashboard view model slot; the binding logic and setViewModel live in a
 * concrete subclass.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.kp.m.dashboard.viewmodel.DashboardViewModel;
import org.kp.m.widget.KpViewPager;

public abstract class DashboardPagerBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final BottomNavigationView bottomNavigation;

  /**
   * Binding of an included layout, so its views are reached through this nested object rather than
   * as fields here.
   */
  public final HomeCardBinding topBar;

  public final ConstraintLayout rootLayout;

  /**
   * Set through the subclass's setViewModel; null until that runs.
   */
  public DashboardViewModel mViewModel;

  public final KpViewPager viewPager;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps each given
   * view in its final field.
   */
  public DashboardPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, BottomNavigationView bottomNavigation,
      HomeCardBinding topBar, ConstraintLayout rootLayout, KpViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.topBar = topBar;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
