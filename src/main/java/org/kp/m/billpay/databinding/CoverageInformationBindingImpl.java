/*
 * Binds the coverage information layout, whose root is a scroll view, and keeps the coverage view
 * model. The constructor maps five slots, casts them into fields and then invalidates, which
 * queues a binding pass. The dirty flags are the only state that invalidateAll, hasPendingBindings
 * and executeBindings share.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel;

public class CoverageInformationBindingImpl extends CoverageInformationBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the scroll view root and slot 1 is a constraint layout held in mboundView0, so the
    // id table starts at 2 and the array needs five slots.
    sViewsWithIds.put(org.kp.m.billpay.R.id.layout_dualchoice, 2);
    sViewsWithIds.put(org.kp.m.billpay.R.id.divider_dualchoice, 3);
    sViewsWithIds.put(org.kp.m.billpay.R.id.coverage_info_recyclerview, 4);
  }
  /**
   * Kept here because the superclass has no field for slot 1.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CoverageInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CoverageInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    // Clears the tags on both bound views once mapping is done.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Accepts only the viewModel id; other ids return false, and a value of the wrong type throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((CoverageInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CoverageInfoViewModel viewModel) {
    // Sets the field only; no dirty bit is set and no rebind is requested.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // A binding pass only clears the flags; no view is updated from the model.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
