/*
 * Binds the benefits and coverage layout to a CoverageAndCostsViewModel using androidx data
 * binding. setViewModel, invalidateAll and the change callbacks each set a bit in mDirtyFlags and
 * request a rebind. The callbacks fire on changes to the observed view-state LiveData or to the
 * included proxy picker. executeBindings takes and clears those bits, then refreshes only the
 * parts whose masks match. The proxy picker include receives the proxy item, its visibility and
 * the view model, while the collapsing toolbar title is wired on a full invalidation. Lifecycle
 * owner and invalidation are forwarded to the include so it stays in step with this binding.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;

public class BenefitsAndCoverageBindingImpl extends BenefitsAndCoverageBinding {
  /**
   * Records that the view at slot 2 contains the include_proxy_picker layout, whose binding lands
   * in slot 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the layout's view IDs to the slots in the bindings array that the constructor reads them
   * from.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // 10 is the total number of slots, matching the count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(2, 
        new String[] {"include_proxy_picker"},
        new int[] {4},
        new int[] {R.layout.include_proxy_picker});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_dual_choice, 3);
    sViewsWithIds.put(R.id.benefits_and_coverage_appbar_layout, 5);
    sViewsWithIds.put(R.id.benefits_and_coverage_title_textview, 6);
    sViewsWithIds.put(R.id.toolbar_benefits_and_coverage, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }
  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  /**
   * mapBindings walks the root view once and fills a 10-entry array using sIncludes and
   * sViewsWithIds. The second constructor then casts each slot to its view type.
   */
  public BenefitsAndCoverageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public BenefitsAndCoverageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observed fields: 0 is the view model's viewState LiveData and 1
    // is the included proxy picker binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (com.google.android.material.appbar.AppBarLayout) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (org.kp.m.coverageandcosts.databinding.IncludeProxyPickerBinding) bindings[4]
      , (android.view.View) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.core.widget.NestedScrollView) bindings[8]
      , (androidx.appcompat.widget.Toolbar) bindings[7]
      );
    // Registers the include as a child binding, so its changes reach this binding and its
    // lifecycle follows this one.
    setContainedBinding(this.includeProxyPicker);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clearing the tag used during mapping keeps it from being mistaken for a binding marker
    // later.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bits so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0x8 is enough for a full refresh: every mask in executeBindings (0xd,
        // 0xc and 0x8) contains 0x8.
        mDirtyFlags = 0x8L;
    }
    // The include keeps its own dirty flags, so it is invalidated separately.
    includeProxyPicker.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if any bit is set here or the include still has bindings pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeProxyPicker.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BindingVariables.viewModel is accepted; any other ID returns false and changes nothing.
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x4, which matches masks 0xd and 0xc, so the next pass re-reads the view state from
   * the new model and hands the model to the include.
   */
  public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding that the viewModel property changed before scheduling the
    // rebind.
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include needs the same owner, or the LiveData it observes would not deliver updates to
    // it.
    includeProxyPicker.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the LiveData registered through updateLiveDataRegistration(0, ...) in
    // executeBindings; 1 is the include from setContainedBinding. Any other ID returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewState>) object, fieldId);
      case 1 :
        return onChangeIncludeProxyPicker((org.kp.m.coverageandcosts.databinding.IncludeProxyPickerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewState> ViewModelViewState, int fieldId) {
    // Only a BindingVariables._all change marks the state dirty; other field IDs are ignored.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2. That bit makes hasPendingBindings true and triggers a pass, but it is in none of
   * the masks in executeBindings, so in that pass only executeBindingsOn(includeProxyPicker) acts
   * on it.
   */
  public final boolean onChangeIncludeProxyPicker(org.kp.m.coverageandcosts.databinding.IncludeProxyPickerBinding IncludeProxyPicker, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets new
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = mViewModel;
    boolean viewModelViewStateShowProxyPickerBoolean = false;
    androidx.lifecycle.LiveData<org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewState> viewModelViewState = null;
    org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewState viewModelViewStateGetValue = null;
    org.kp.m.coverageandcosts.viewmodel.ProxyPickerInfo viewModelViewStateProxyItem = null;

    // Mask 0xd covers viewState (0x1), viewModel (0x4) and full invalidation (0x8).
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.getViewState()
          viewModelViewState = viewModel.getViewState();
        }
        // With no view model this registers null, so slot 0 no longer observes the previous
        // model's LiveData.
        updateLiveDataRegistration(0, viewModelViewState);


        // Each step of the read is null-guarded: if the view model, the state, its value or the
        // proxy item is null, the proxy item stays null and the visibility flag stays false.
        if (viewModelViewState != null) {
          // read viewModel.getViewState().getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }


        if (viewModelViewStateGetValue != null) {
          // read viewModel.getViewState().getValue().getProxyItem()
          viewModelViewStateProxyItem = viewModelViewStateGetValue.getProxyItem();
        }


        // safeUnbox turns a null Boolean into false. For example, a proxy item whose
        // isShowProxyPicker() returns null yields false here.
        if (viewModelViewStateProxyItem != null) {
          // read viewModel.getViewState().getValue().getProxyItem().isShowProxyPicker()
          viewModelViewStateShowProxyPickerBoolean = safeUnbox(viewModelViewStateProxyItem.isShowProxyPicker());
        }
    }
    // Runs under the same 0xd mask as the reads, so the include always receives the values just
    // computed, including null and false.
    if ((dirtyFlags & 0xdL) != 0) {

      this.includeProxyPicker.setProxyPickerInfo(viewModelViewStateProxyItem);
      org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.includeProxyPicker.getRoot(), viewModelViewStateShowProxyPickerBoolean);
    }
    // Mask 0xc covers a new view model (0x4) or full invalidation (0x8). A view-state change alone
    // (0x1) does not pass the model to the include again.
    if ((dirtyFlags & 0xcL) != 0) {

      this.includeProxyPicker.setViewModel(viewModel);
    }
    // Only invalidateAll sets 0x8, so the collapsing toolbar title helper runs after a full
    // invalidation, not on every state change.
    if ((dirtyFlags & 0x8L) != 0) {

      org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.mboundView1, this.benefitsAndCoverageTitleTextview, this.benefitsAndCoverageAppbarLayout);
    }
    // Runs any pending bindings of the include after its inputs were set above.
    executeBindingsOn(includeProxyPicker);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.viewState
      flag 1 (0x2L): includeProxyPicker
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
