/*
 * Declares the view handles of the billing-and-claim screen layout, including an app bar, an
 * included proxy-picker binding, a list, a title, a scroll container and a toolbar, along with the
 * view model the screen binds to. Subclasses receive the views already resolved in the constructor
 * and implement setViewModel to store the model and schedule a rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class BillingAndClaimBaseBinding extends ViewDataBinding {
  public final AppBarLayout billingAndClaimAppbarLayout;

  public final ProxyPickerInfoBinding includeProxyPicker;

  public final RecyclerView billingAndClaimRecyclerview;

  public final TextView billingAndClaimTitleTextview;

  public final NestedScrollView scrollView;

  public final Toolbar toolbarBillingAndClaim;

  /**
   * Holds the model last given to setViewModel, possibly null; the subclass reads it each time
   * bindings execute.
   */
  public CoverageAndCostsViewModel mViewModel;

  public BillingAndClaimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout billingAndClaimAppbarLayout, ProxyPickerInfoBinding includeProxyPicker,
      RecyclerView billingAndClaimRecyclerview, TextView billingAndClaimTitleTextview,
      NestedScrollView scrollView, Toolbar toolbarBillingAndClaim) {
    // _localFieldCount tells the base class how many observable slots, such as LiveData, this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAndClaimAppbarLayout = billingAndClaimAppbarLayout;
    this.includeProxyPicker = includeProxyPicker;
    this.billingAndClaimRecyclerview = billingAndClaimRecyclerview;
    this.billingAndClaimTitleTextview = billingAndClaimTitleTextview;
    this.scrollView = scrollView;
    this.toolbarBillingAndClaim = toolbarBillingAndClaim;
  }

  public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
