/*
 * Holds the views of a submit-claim row: a container, a feature icon and text, and a submit
 * button. It also holds the two values bound to that row: a CoverageAndCostsFeatureItemState and
 * the CoverageAndCostsViewModel. The inflate methods build it from
 * item_cost_coverage_ps_submitclaiminfolayout. A concrete subclass implements the setters and
 * refreshes the views from the stored values.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemCostCoverageSubmitClaimInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatButton fragmentBillsSubmitClaim;

  /**
   * The row's feature state; it is null until setInfoItem assigns it.
   */
  public CoverageAndCostsFeatureItemState mInfoItem;

  /**
   * The screen view model; it is null until setViewModel assigns it.
   */
  public CoverageAndCostsViewModel mViewModel;

  @NonNull
  public final ImageView psFeatureImageView;

  @NonNull
  public final TextView psFeatureTextview;

  /**
   * The text and image parameters come in a different order from the field declarations; each is
   * stored in the field of the same name.
   */
  public ItemCostCoverageSubmitClaimInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerLayout,
      TextView psFeatureTextview, ImageView psFeatureImageView,
      AppCompatButton fragmentBillsSubmitClaim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.fragmentBillsSubmitClaim = fragmentBillsSubmitClaim;
    this.psFeatureImageView = psFeatureImageView;
    this.psFeatureTextview = psFeatureTextview;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is allowed.
   */
  public abstract void setInfoItem(@Nullable
      CoverageAndCostsFeatureItemState infoItem);

  public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component, then delegates to the four-argument overload.
   */
  @NonNull
  public static ItemCostCoverageSubmitClaimInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ItemCostCoverageSubmitClaimInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cost_coverage_ps_submitclaiminfolayout and returns its binding, cast to this
    // class.
    return ViewDataBinding.<ItemCostCoverageSubmitClaimInfoBinding>inflateInternal(inflater, R.layout.item_cost_coverage_ps_submitclaiminfolayout, root, attachToRoot, component);
  }
}
