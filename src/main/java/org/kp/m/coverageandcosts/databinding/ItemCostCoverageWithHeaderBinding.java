/*
 * Gives the item row its two nested bindings, a sub-feature part and a header part, and the view
 * model and item state they share. Callers create it through inflate, which loads the
 * item_cost_coverage_with_header layout, and then pass data in through the two abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemCostCoverageWithHeaderBinding extends ViewDataBinding {
  public final ItemSubFeatureBinding binding;

  public final ItemFindMoreCostEstimatesBinding headerBinding;

  public CoverageAndCostsViewModel mViewModel;

  public CoverageAndCostsFeatureItemState mInfoItem;

  public ItemCostCoverageWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSubFeatureBinding binding, ItemFindMoreCostEstimatesBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binding = binding;
    this.headerBinding = content;
  }

  public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

  public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

  @NonNull
  public static ItemCostCoverageWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCostCoverageWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given with attachToRoot false, the parent only supplies layout parameters
    // and the view is not added to it.
    return ViewDataBinding.<ItemCostCoverageWithHeaderBinding>inflateInternal(inflater, R.layout.item_cost_coverage_with_header, root, attachToRoot, component);
  }
}
