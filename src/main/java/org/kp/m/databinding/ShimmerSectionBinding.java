/*
 * Holds the views of a get-care loading section: a root ConstraintLayout, a ShimmerLayout and a
 * smaller view, which are found by id and handed to the superclass. It has no bindable variables.
 * executeBindings only clears the flag set by invalidateAll, and setVariable reports every id as
 * accepted without storing anything.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.widget.ShimmerLayout;

public class ShimmerSectionBinding extends ItemGetCareShimmerBinding {
  public static final IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // These two views have no bound expressions and are reached only through these id mappings, at
    // slots 1 and 2.
    viewsWithIds.put(R.id.shimmer, 1);
    viewsWithIds.put(R.id.shimmer_small, 2);
  }

  public long dirtyFlags = -1;

  public ShimmerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are needed: the root at 0 plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  public ShimmerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ShimmerLayout) bindings[1], (View) bindings[2]);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this binding uses, and hasPendingBindings reports it until
      // executeBindings clears it.
      dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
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
}
