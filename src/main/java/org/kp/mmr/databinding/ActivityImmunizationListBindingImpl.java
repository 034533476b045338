/*
 * Shows or hides the proxy name on the immunization list screen, based on the view model's view
 * state. setViewModel or invalidateAll marks dirty bits and requests a rebind. executeBindings
 * then reads and clears those bits, follows viewModel, its viewState LiveData, the current value
 * and its proxy name, and writes the text and visibility. The LiveData found on each pass is
 * registered as observed field 0, so a later change comes back through onFieldChange and
 * onViewStateChanged, sets bit 0x1 and triggers another pass. The bits are 0x1 for the LiveData,
 * 0x2 for the view model and 0x4 for a full invalidation.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel;
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewState;

public class ActivityImmunizationListBindingImpl extends ActivityImmunizationListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps these view ids to slots 2 through 5 of the bindings array. Slots 0 and 1, the root and
    // proxyNameText, are not listed here, but the constructor reads them from the same array.
    sViewsWithIds.put(R.id.activity_immunization_list_outer_view, 2);
    sViewsWithIds.put(R.id.immunization_appbar_layout, 3);
    sViewsWithIds.put(R.id.immunization_toolbar, 4);
    sViewsWithIds.put(R.id.immunization_recyclerview, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityImmunizationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 covers slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityImmunizationListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable field is declared: the view state LiveData, which executeBindings
    // registers as field 0.
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[2]
        , (AppBarLayout) bindings[3]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[4]
        );
    this.proxyNameText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 4 instead of OR-ing it in discards any partial bits, because a full pass
      // recomputes everything.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ImmunizationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ImmunizationViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((LiveData) object, fieldId);
    }
    return false;
  }

  public final boolean onViewStateChanged(LiveData ViewModelViewState, int fieldId) {
    // Only a BR._all notification marks the view state dirty. Returning true tells the caller a
    // rebind is needed, and returning false means the change is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means that bits set by a setter during this
    // pass survive for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    LiveData<?> viewModelViewState = null;
    boolean viewStateProxyNameEmptyString = false;
    boolean viewStateProxyNameEmptyStringNot = false;
    java.lang.String viewStateProxyName = null;
    ImmunizationViewState viewState = null;

    boolean dirtyFlagsLet0003 = (dirtyFlags & 0x7L) != 0;
    if (dirtyFlagsLet0003) {
      if (viewModel != null) {
        // read viewModel.viewState
        viewModelViewState = viewModel.getViewState();
      }
      // This runs on every pass, including when the value is null, so the observed field follows
      // the current view model.
      updateLiveDataRegistration(0, viewModelViewState);

      if (viewModelViewState != null) {
        // read viewModel.viewState.getValue()
        viewState = (ImmunizationViewState) viewModelViewState.getValue();
      }

      if (viewState != null) {
        // read viewModel.viewState.getValue().getProxyName()
        viewStateProxyName = viewState.getProxyName();
      }

      // A null name leaves the empty flag false, so the view stays visible with no text. Only an
      // empty string hides it.
      if (viewStateProxyName != null) {
        // read viewModel.viewState.getValue().getProxyName().isEmpty()
        viewStateProxyNameEmptyString = viewStateProxyName.isEmpty();
      }
      // read !viewModel.viewState.getValue().getProxyName().isEmpty()
      viewStateProxyNameEmptyStringNot = !viewStateProxyNameEmptyString;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.proxyNameText, viewStateProxyName);
      ViewBindingsKt.setVisibleOrGone(this.proxyNameText, viewStateProxyNameEmptyStringNot);
    }
  }
}
