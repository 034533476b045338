/*
 * Concrete binding for a layout whose only view is a RecyclerView, which is also its root. It
 * accepts a SecureMessagePreferenceViewModel through setViewModel or setVariable and keeps it in
 * the inherited viewModel field. executeBindings writes nothing to the view; it only clears the
 * dirty bits.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel;

public class RecyclerBinding extends SecureMessagePreferenceBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final SparseIntArray viewsWithIds;
  static {
    // No views are looked up by ID; the single slot holds the root RecyclerView.
    viewsWithIds = null;
  }

  public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  public RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets the dirty bits to 0x2, so hasPendingBindings reports true until executeBindings zeroes
    // them.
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
    // Only viewModel is accepted; any other ID returns false.
    if (SettingsBR.viewModel == variableId) {
      setViewModel((SecureMessagePreferenceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SecureMessagePreferenceViewModel ViewModel) {
    // Only stores the reference. No dirty bit, property notification or rebind request follows, so
    // this call does not touch the view.
    this.viewModel = ViewModel;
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
    // Zeroing the bits makes hasPendingBindings return false afterwards; no view is updated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
