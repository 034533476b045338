/*
 * Wires the environment selector views into their base-class fields and binds no data. The id
 * table puts the group and the three buttons in slots 1 to 4 of the five-slot array that
 * mapBindings fills, with the root layout at slot 0. Because nothing is bound, executeBindings
 * only clears the dirty flags. The only flag ever set is 0x1 from invalidateAll.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public class DnpEnvironmentSelectorBindingImpl
  extends DnpEnvironmentSelectorBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  public static final SparseIntArray viewIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  /**
   * Read from slot 0 of the mapped array; its only use here is having its tag cleared.
   */
  public final ConstraintLayout rootLayout;
  
  static {
    viewIds.put(R.id.dnp_environment_group, 1);
    viewIds.put(R.id.dev_radio_button, 2);
    viewIds.put(R.id.qa_radio_button, 3);
    viewIds.put(R.id.uat_radio_button, 4);
  }
  
  public DnpEnvironmentSelectorBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includes, viewIds));
  }
  
  public DnpEnvironmentSelectorBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 2 is the dev button, slot 1 the group, slot 3 QA and slot 4 UAT. The 0 means no
    // observed fields, which is why onFieldChange always returns false.
    super(paramDataBindingComponent, paramView, 0, (AppCompatRadioButton)paramArrayOfObject[2], (RadioGroup)paramArrayOfObject[1], (AppCompatRadioButton)paramArrayOfObject[3], (AppCompatRadioButton)paramArrayOfObject[4]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags is all this pass does. This stops hasPendingBindings from reporting
      // true forever after the constructor's invalidateAll.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Because no variables are declared, every id is reported as accepted and the value is
    // discarded.
    return true;
  }
}
