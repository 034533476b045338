/*
 * Holds a button and a divider view for one item, plus the view model and the plan-information
 * item state a subclass binds them to.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState;

public abstract class ItemButtonBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final View divider;

  public CoverageAndCostsViewModel mViewModel;

  /**
   * Null until assigned; no setter is declared in this class.
   */
  public CoverageAndCostYourPlanInformationItemState mItem;

  public ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
  }
}
