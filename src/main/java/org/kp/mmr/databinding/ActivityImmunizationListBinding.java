/*
 * Declares the view references and the single variable of the immunization list screen binding,
 * and leaves the rebinding logic to a concrete subclass. The constructor takes views that were
 * already located and stores them in final fields, so each reference stays fixed for the life of
 * the binding.
 */
package org.kp.mmr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel;

/**
 * This class is a UI binding class for the Immunization list
 */
public abstract class ActivityImmunizationListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout outerView;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final TextView proxyNameText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Holds the current view model. It is not final because setViewModel replaces it, and in the
   * subclass that call also schedules a rebind.
   */
  public ImmunizationViewModel viewModel;

  public ActivityImmunizationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout outerView, AppBarLayout appBarLayout, TextView proxyNameText, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerView = outerView;
    this.appBarLayout = appBarLayout;
    this.proxyNameText = proxyNameText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ImmunizationViewModel viewModel);
}
