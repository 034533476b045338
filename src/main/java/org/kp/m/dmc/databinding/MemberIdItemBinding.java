/*
 * Shows one label from a BackCardItemState in a back-card row. setItemState stores the item, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings then writes the item's label into
 * labelText. The view model variable is stored, but no binding here reads it.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public class MemberIdItemBinding extends DmcPcpLabelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new item state and 0x4 a full invalidation. The binding mask 0x5 covers both
   * bits.
   */
  public long mDirtyFlags = -1L;

  public MemberIdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are collected: the root in slot 0 and the label in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public MemberIdItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
                (TextView) bindings[1])
            ;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BackCardItemState itemState = this.itemState;
    java.lang.String javaLangString = null;

    // Runs on a new item or on a full invalidation. With a null item the label text stays null and
    // is still written to the view.
    if ((dirtyFlags & 0x5L) != 0) {

      if (itemState != null) {
        // read itemState.Label
        javaLangString = itemState.getLabel();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.labelText, javaLangString);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 4 (0x4) and so replaces a pending 0x1. Because the mask 0x5 covers both bits,
        // the resulting refresh is the same.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public void setItemState(@Nullable BackCardItemState item) {
    this.itemState = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.itemState);
    super.requestRebind();
  }

  /**
   * Stores the view model without setting dirty bits or requesting a rebind. executeBindings never
   * reads it, so setting it changes nothing on screen.
   */
  public void setViewModel(@Nullable BackCardViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts itemState and viewModel; any other id returns false.
    if (BindingVariables.itemState == variableId) {
      setItemState((BackCardItemState) variable);
    }
    else if (BindingVariables.viewModel == variableId) {
      setViewModel((BackCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
