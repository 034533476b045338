/*
 * Binds a delivery-address list header to a HeaderItemState and puts its title into a single
 * TextView. Setting the state marks dirty bit 0x1, and invalidateAll marks 0x2. executeBindings
 * re-reads the title and sets the text when either bit is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class DeliveryAddressItemBindingImpl extends ItemDeliveryAddressHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means itemState changed and bit 0x2 means a full invalidation. The constructor
   * replaces the initial all-bits value with 0x2.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Two slots: index 0 is the root layout and index 1 is the header TextView.
   */
  public DeliveryAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public DeliveryAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.headerTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Only the itemState id is accepted. Any other id returns false without storing anything.
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState ItemState) {
    // A null state is allowed and results in a null title being passed to setText.
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together so a concurrent setItemState sets new bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemStateTitle = null;
    org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState itemState = mItemState;

    // Mask 0x3 covers both bits, so the title is re-read after either a state change or a full
    // invalidation.
    if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, itemStateTitle);
    }
  }
}
