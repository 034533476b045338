/*
 * Declares the view holder for the profile setup screen. It keeps final references to the app bar,
 * toolbar, scroll view, profile list, divider and text views, plus the binding of an included
 * health section. A subclass constructor passes every reference in once. After that only
 * mGmwViewModel can change, through the abstract setter.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.gmw.viewmodel.GmwHubViewModel;

public abstract class GmwProfileSetupBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;
  public final TextView congratulationText;
  public final View divider;
  public final TextView header;
  public final TextView headerText;
  public GmwHubViewModel mGmwViewModel;
  public final NestedScrollView profileSetupNestedScrollView;
  public final Toolbar profileSetupToolbar;
  public final RecyclerView rvProfile;
  /**
   * Holds the child binding of the included layout rather than a plain view, so callers reach that
   * section's views and variables through it.
   */
  public final GmwHealthBinding layoutHealthGmwBinding;
  public final TextView taskHeaderText;

  /**
   * The arguments arrive in a different order from the field declarations, but each one still
   * lands in its same-named field.
   */
  public GmwProfileSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TextView header, GmwHealthBinding layoutHealthGmwBinding, View divider,
      Toolbar profileSetupToolbar, NestedScrollView profileSetupNestedScrollView, RecyclerView rvProfile,
      TextView congratulationText, TextView headerText, TextView taskHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.header = header;
    this.layoutHealthGmwBinding = layoutHealthGmwBinding;
    this.divider = divider;
    this.profileSetupToolbar = profileSetupToolbar;
    this.profileSetupNestedScrollView = profileSetupNestedScrollView;
    this.rvProfile = rvProfile;
    this.congratulationText = congratulationText;
    this.headerText = headerText;
    this.taskHeaderText = taskHeaderText;
  }

  public abstract void setGmwViewModel(@Nullable GmwHubViewModel gmwViewModel);
}
