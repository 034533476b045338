/*
 * Binds a header row with a card root, whose text is written during each binding pass. setVariable
 * accepts only BR.romiSectionItemState and calls the setter with null. The setter keeps no
 * reference to its argument; it marks bit 0x1 and requests a rebind. invalidateAll sets bit 0x2,
 * and executeBindings writes a null string to headerText when either bit is set.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState;

public class ItemMychartMedicalRecordHeaderBindingImpl extends ItemMychartMedicalRecordHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final CardView mboundView0;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ItemMychartMedicalRecordHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots: the CardView root at 0 and headerText at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemMychartMedicalRecordHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, since no observable is tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.headerText.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is the full-invalidation bit. The setter uses 0x1, so the two never overlap.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1, with every bit set, so a pending pass is reported even before
      // the constructor's invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.romiSectionItemState == variableId) {
      setRomiSectionItemState(null);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRomiSectionItemState(@Nullable RomiItemState RomiSectionItemState) {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.romiSectionItemState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 tests both bits, so either a setter call (0x1) or a full invalidation (0x2) leads
    // to the text write. After the constructor the flags are 2, so the text is written on the
    // first pass.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.headerText, (java.lang.String) null);
    }
  }
}
