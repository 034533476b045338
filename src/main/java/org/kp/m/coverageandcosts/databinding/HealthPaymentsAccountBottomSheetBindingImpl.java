/*
 * Concrete binding for the health payments account bottom sheet. It observes no data, so it only
 * maps its views once and forwards invalidation, lifecycle and rebinding to the one included child
 * binding. Its dirty flag exists just to record that a pass is pending.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class HealthPaymentsAccountBottomSheetBindingImpl extends HealthPaymentsAccountBottomSheetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // 8 slots. The root at slot 0 includes a layout from the shared features module, whose binding
    // lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"include_empty_textview"},
        new int[] {1},
        new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
    // Maps each view ID in the sheet to its slot in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 6);
    sViewsWithIds.put(R.id.health_payment_account_description_textview, 7);
    sViewsWithIds.put(R.id.health_payment_account_header_textview, 4);
    sViewsWithIds.put(R.id.health_payment_account_header_viewgroup, 2);
    sViewsWithIds.put(R.id.start_guide_line, 3);
    sViewsWithIds.put(R.id.end_guide_line, 5);
  }
  // views
  @Nullable
  public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding mboundView1;

  public HealthPaymentsAccountBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public HealthPaymentsAccountBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[2]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      );
    // The root container's mapping tag is cleared, as it is for any view that is not a binding
    // marker.
    this.containerLayout.setTag(null);
    this.mboundView1 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[1];
    // Registers the included binding as a child, so it is driven by this binding.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and has no data behind it; it just marks a pass as pending.
        mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work may also remain in the child binding even when this binding's own flags are
    // clear.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the child binding can observe LiveData with the same lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing of its own to bind, so the flags are simply cleared and only the child's
    // pending bindings run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
