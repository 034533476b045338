/*
 * Keeps the profile settings screen's views as public final fields, set once by a protected
 * constructor that only subclasses can call. ViewDataBinding takes the binding component, the root
 * and the local field count and runs the binding. This class only stores the seven view references
 * for the screen's code to read.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Written from its callers: the views of the profile settings screen (activity_profile_settings),
 * as ProfileSettingsActivity reads them and ProfileSettingsBinding passes them.
 */
public abstract class ActivityProfileSettingsBinding extends ViewDataBinding {
  public final AppCompatButton signOutButton;
  public final AppBarLayout appBarLayout;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final CoordinatorLayout coordinatorLayout;
  public final TextView titleView;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  /**
   * The fields are assigned after super(...) returns, so the base constructor cannot see them. A
   * subclass can read them as soon as this constructor finishes. An AppCompatButton is also a
   * TextView, so the compiler accepts a button passed in titleView's place.
   */
  protected ActivityProfileSettingsBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton signOutButton, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, TextView titleView, RecyclerView recyclerView, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.signOutButton = signOutButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
