/*
 * Holds the bound views of the benefits and coverage screen, plus the CoverageAndCostsViewModel
 * bound to them. The screen is made of an app bar with a title, an included proxy picker binding,
 * a dual-choice view, a RecyclerView inside a NestedScrollView, and a toolbar. This class only
 * stores what it is handed. A concrete subclass implements setViewModel and decides when and how
 * the views are refreshed.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class BenefitsAndCoverageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout benefitsAndCoverageAppbarLayout;

  @NonNull
  public final TextView benefitsAndCoverageTitleTextview;

  @NonNull
  public final IncludeProxyPickerBinding includeProxyPicker;

  /**
   * Not final: it is assigned whenever setViewModel runs, and it stays null until a view model is
   * bound.
   */
  public CoverageAndCostsViewModel mViewModel;

  @NonNull
  public final View layoutDualChoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbarBenefitsAndCoverage;

  /**
   * _localFieldCount tells ViewDataBinding how many observed sources the subclass tracks. Each
   * view argument is stored unchanged.
   */
  public BenefitsAndCoverageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout benefitsAndCoverageAppbarLayout,
      TextView benefitsAndCoverageTitleTextview, IncludeProxyPickerBinding includeProxyPicker,
      View layoutDualChoice, RecyclerView recyclerView, NestedScrollView scrollView,
      Toolbar toolbarBenefitsAndCoverage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsAndCoverageAppbarLayout = benefitsAndCoverageAppbarLayout;
    this.benefitsAndCoverageTitleTextview = benefitsAndCoverageTitleTextview;
    this.includeProxyPicker = includeProxyPicker;
    this.layoutDualChoice = layoutDualChoice;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbarBenefitsAndCoverage = toolbarBenefitsAndCoverage;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
