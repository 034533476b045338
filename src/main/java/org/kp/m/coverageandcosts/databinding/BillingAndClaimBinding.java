/*
 * Binds the billing-and-claim screen to a CoverageAndCostsViewModel: it feeds the included proxy
 * picker the proxy item read from the view model's LiveData state, shows or hides it, and links
 * the collapsing toolbar title once. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears the bits under the lock and updates only
 * the views whose inputs changed. Invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to the included binding.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewState;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerInfo;

public class BillingAndClaimBinding extends BillingAndClaimBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots in all; the proxy picker layout is included inside the view at slot 2,
    // and its binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(2, 
            new String[] {"include_proxy_picker"},
            new int[] {3},
            new int[] {R.layout.include_proxy_picker});
    // Views with ids take slots 4 to 8, which the constructor casts back into typed fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.billing_and_claim_appbar_layout, 4);
    sViewsWithIds.put(R.id.billing_and_claim_title_textview, 5);
    sViewsWithIds.put(R.id.toolbar_billing_and_claim, 6);
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.billing_and_claim_recyclerview, 8);
  }

  // views
  public final CoordinatorLayout mboundView0;

  public final CollapsingToolbarLayout mboundView1;

  public final ConstraintLayout mboundView2;

  // 0x1: viewState, 0x2: includeProxyPicker, 0x4: viewModel, 0x8: full rebind
  public long mDirtyFlags = -1L;

  public BillingAndClaimBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public BillingAndClaimBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable local fields: slot 0 for the view state LiveData and slot 1 for the included
    // proxy picker, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[4]
        , (ProxyPickerInfoBinding) bindings[3]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[5]
        , (NestedScrollView) bindings[7]
        , (Toolbar) bindings[6]
        );
    this.setContainedBinding(this.includeProxyPicker);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Leaves only the full-rebind bit 0x8 set; since 0x8 lies in every mask used later, the first
    // executeBindings runs all branches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The include is invalidated separately because its views are not covered by this binding's
    // flags.
    includeProxyPicker.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.includeProxyPicker.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((CoverageAndCostsViewModel) variable);
    }
    else {
      // Only the viewModel id is accepted; any other id returns false, telling the caller nothing
      // was stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable CoverageAndCostsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 falls under both masks 0xd and 0xc, so the state chain is re-read and the include
      // receives the new model, while the toolbar branch (0x8) is skipped.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewStateChanged((LiveData<CoverageAndCostsViewState>) object, fieldId);
      case 1:
        return onProxyPickerChanged((ProxyPickerInfoBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeProxyPicker.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onViewStateChanged(LiveData<CoverageAndCostsViewState> viewState, int fieldId) {
    // Only a whole-object change (fieldId all) marks the state dirty; any other field id is
    // reported as unhandled.
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onProxyPickerChanged(ProxyPickerInfoBinding ProxyPicker, int fieldId) {
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoverageAndCostsViewModel viewModel = mViewModel;
    Boolean viewModelViewState = null;
    Boolean viewModelViewStateProxyItemShowProxyPicker = null;
    CoverageAndCostsViewState viewModelViewStateValue = null;
    LiveData<CoverageAndCostsViewState> viewModelViewState_ = null;
    ProxyPickerInfo viewModelViewStateProxyItem = null;

    // Mask 0xd covers viewState, viewModel and full rebind. Each link in the chain (model,
    // LiveData, its value, proxy item, show flag) is read only when the previous one is non-null,
    // so one null leaves all later ones null.
    if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            viewModelViewState_ = viewModel.getViewState();
          }
          // Points observable slot 0 at the current LiveData, replacing any earlier one; with no
          // view model, null is passed.
          updateLiveDataRegistration(0, viewModelViewState_);

          if (viewModelViewState_ != null) {
              viewModelViewStateValue = viewModelViewState_.getValue();
          }

          if (viewModelViewStateValue != null) {
              viewModelViewStateProxyItem = viewModelViewStateValue.getProxyItem();
          }

          if (viewModelViewStateProxyItem != null) {
              viewModelViewStateProxyItemShowProxyPicker = viewModelViewStateProxyItem.isShowProxyPicker();
          }

          viewModelViewState = viewModelViewStateProxyItemShowProxyPicker;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.includeProxyPicker.setProxyPickerInfo(viewModelViewStateProxyItem);
      // safeUnbox turns a null flag into false, so a missing model, state or proxy item passes
      // false here.
      ViewBindingsKt.setVisibleOrGone(this.includeProxyPicker.getRoot(), ViewDataBinding.safeUnbox(viewModelViewState));
    }
    // Mask 0xc: the include gets the model only after a model change or full rebind, not when only
    // the view state (0x1) moved.
    if ((dirtyFlags & 0xcL) != 0) {
      this.includeProxyPicker.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.mboundView1, this.billingAndClaimTitleTextview, this.billingAndClaimAppbarLayout);
    }
    // Runs the include's pending bindings last, after its inputs were set above; bit 0x2 from
    // onProxyPickerChanged matches no mask, so such a change leads only to this call.
    executeBindingsOn(includeProxyPicker);
  }
}
