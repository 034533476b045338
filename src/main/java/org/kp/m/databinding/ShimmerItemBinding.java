/*
 * Binds a loading placeholder on the home screen. The shimmer model is set through setItemShimmer,
 * or through setVariable with id 135, and is marked by bit 0x1, while invalidateAll marks bit 0x2.
 * executeBindings follows the model to its loading type and that type's title resource. It passes
 * the resource id to a helper that sets the ShimmerLayout's content description, and nothing else
 * in the view is bound.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.LoadingType;
import org.kp.m.widget.ShimmerLayout;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public class ShimmerItemBinding extends ItemHomeShimmerBinding {
  public static final IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;

  public long dirtyFlags = -1;

  public ShimmerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  public ShimmerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only one slot is mapped, index 0, because the root view is itself the ShimmerLayout.
    super(bindingComponent, root, 0, (ShimmerLayout) bindings[0]);
    shimmerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The model is read once, so the whole pass works on one object.
    DashboardUiModel.ShimmerUiModel shimmer = shimmerState;
    LoadingType shimmerLoadingType = null;
    // This stays 0 when the model or its loading type is null, and the helper then receives 0.
    int shimmerLoadingTypeTitleRes = 0;

    // Mask 0x3 covers both bits. For example, after setItemShimmer alone the flags are 0x1, and
    // 0x1 & 0x3 = 0x1, so the description is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {

      if (shimmer != null) {
        // read shimmer.loadingType
        shimmerLoadingType = shimmer.getLoadingType();
      }


      if (shimmerLoadingType != null) {
        // read shimmer.loadingType.titleRes
        shimmerLoadingTypeTitleRes = shimmerLoadingType.getTitleRes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingsKt.setContentDescriptionOrEmpty(this.shimmerView, shimmerLoadingTypeTitleRes);
    }
  }

  public void setItemShimmer(@Nullable DashboardUiModel.ShimmerUiModel shimmer) {
    this.shimmerState = shimmer;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Id 135 matches the id that setVariable routes here.
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (135 == variableId) {
      setItemShimmer((DashboardUiModel.ShimmerUiModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
