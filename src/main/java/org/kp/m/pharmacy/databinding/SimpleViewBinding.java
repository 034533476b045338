/*
 * Binds a layout whose only referenced view is a row divider and which takes no variables.
 * executeBindings just clears the dirty flag, so after construction the binding changes no view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleViewBinding extends ItemTopRoundedCornerRowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdIndexes = null;

  public long dirtyFlags;

  public SimpleViewBinding(@Nullable final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
    // One slot, the divider, found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdIndexes));
  }

  public SimpleViewBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[0]);
    this.dirtyFlags = -1L;
    this.rowDivider.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }

  }

  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending work; 1 is the only bit used here.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing anything, as there is no variable to bind.
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observed fields, so no change is ever reported.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
