/*
 * Binds the dynamic care gaps footer item. It inflates a single root ConstraintLayout and accepts
 * an item state and a list view model through setVariable, storing them in the inherited fields.
 * No view reads either value during executeBindings, which only clears the dirty flags, so the
 * stored objects matter only to code that reads those fields.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureFooterItemState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;

public class CareGapItemBinding2 extends ItemDynamicCareGapsFeatureFooterBinding {
  public static final IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;

  public CareGapItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one slot, the root at index 0, because this layout declares no
    // included layouts or extra ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  public CareGapItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full invalidation is tracked by bit 0x4, and hasPendingBindings stays true until
      // executeBindings resets the flags to zero.
      dirtyFlags = 0x4L;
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
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  public void setItemState(@Nullable DynamicCareGapsFeatureFooterItemState itemState) {
    // This setter only stores the value: it sets no dirty bit and requests no rebind.
    this.itemState = itemState;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 136 goes to setItemState and id 282 to setViewModel. Any other id returns false, so the
    // caller knows the variable belongs to a different layout.
    if (136 == variableId) {
      setItemState((DynamicCareGapsFeatureFooterItemState) variable);
    } else {
      if (282 != variableId) {
        return false;
      }
      setViewModel((DynamicCareGapsListViewModel) variable);
    }
    return true;
  }

  public void setViewModel(@Nullable DynamicCareGapsListViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
