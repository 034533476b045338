/*
 * Concrete binding for activity_care_away: the static id table maps eight view ids to slots 1 to 8
 * of the array that mapBindings fills, slot 0 being the root layout, and the constructor casts
 * each slot into the matching view field. No variables or observables are bound, so
 * executeBindings only clears the dirty flags.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

public class CareAwayActivityBindingImpl extends CareAwayActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cafh_scrollview, 1);
    sViewsWithIds.put(R.id.cafh_subroot, 2);
    sViewsWithIds.put(R.id.cafh_pin_icon, 3);
    sViewsWithIds.put(R.id.cafh_title, 4);
    sViewsWithIds.put(R.id.cafh_description, 5);
    sViewsWithIds.put(R.id.cafh_signout, 6);
    sViewsWithIds.put(R.id.cafh_content_group, 7);
    sViewsWithIds.put(R.id.cafh_next, 8);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public CareAwayActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for 9 slots, the root plus the eight ids in sViewsWithIds; sIncludes is
    // null, so no included layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public CareAwayActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the root's tag and then setting the root tag marks the root as owned by this
    // binding before the first bind is scheduled.
    this.cafhRootlayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a pending bind; one bit is enough because nothing is tracked
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the pass only clears the pending flags, after which
        // hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }
}
