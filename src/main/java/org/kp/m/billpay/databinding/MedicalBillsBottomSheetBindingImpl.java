/*
 * Binds the medical bills bottom sheet, whose root holds an included shared empty-text layout with
 * a child binding of its own. The constructor maps eight slots, keeps the child binding in
 * mboundView1 and registers it as contained. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding and then pass the call to the
 * child, so the child is rebound with the parent. This binding stores no variables.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class MedicalBillsBottomSheetBindingImpl extends MedicalBillsBottomSheetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots in all. The include entry says the view at slot 0 holds an include
    // tagged include_empty_textview, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"include_empty_textview"},
            new int[] {1},
            new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
    // Ids start at 2 because slot 0 is the root and slot 1 is the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_header_viewgroup, 2);
    sViewsWithIds.put(org.kp.m.billpay.R.id.start_guide_line, 3);
    sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_header_textview, 4);
    sViewsWithIds.put(org.kp.m.billpay.R.id.end_guide_line, 5);
    sViewsWithIds.put(org.kp.m.billpay.R.id.close_button, 6);
    sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_description_textview, 7);
  }
  public final LayoutBaseBinding mboundView1;

  public MedicalBillsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MedicalBillsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    this.mboundView1 = (LayoutBaseBinding) bindings[1];
    // Links the child to this binding as its container.
    setContainedBinding(this.mboundView1);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated as well, so a full rebind of the sheet also refreshes the included
    // layout.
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
    // Pending work in the included layout counts as pending work for the whole sheet.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Stores nothing and returns true for any id or value.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included layout observes the same lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are cleared.
    executeBindingsOn(mboundView1);
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
