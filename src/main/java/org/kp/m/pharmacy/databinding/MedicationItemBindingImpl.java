/*
 * Binds the "no prescriptions" medication-list item to a NoPrescriptionsItemState. The state's
 * description goes into primaryText and its label into secondaryText. Setting the state marks bit
 * 0x1 and invalidateAll marks 0x2. executeBindings re-reads both strings and pushes them through
 * textOrContentUnavailable when either bit is set. The pill-bottle image is mapped by id but
 * receives no bound values.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class MedicationItemBindingImpl extends ItemNoPrescriptionsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The pill-bottle image has no expressions, so it is found by id and placed in slot 3.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.pill_bottle_imageview, 3);
  }
  /**
   * Bit 0x1 means itemState changed and 0x2 means a full invalidation. The constructor's
   * invalidateAll call replaces the initial all-bits value with 0x2.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MedicationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root layout, 1 is secondaryText, 2 is primaryText, and 3 is the
    // pill-bottle image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public MedicationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters here: slot 2 goes to the second superclass argument and slot 1 to the
    // third, which the field assignments below rely on.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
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
    // Only the itemState id is accepted. Any other id returns false.
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState ItemState) {
    // A null state is allowed and leaves both texts null for the next pass.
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
    // The bits are taken and cleared under the same lock the setter uses, so an update made during
    // binding schedules another pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemStateDescription = null;
    org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState itemState = mItemState;
    java.lang.String itemStateLabel = null;

    // Mask 0x3 includes both the state bit and the invalidation bit, so the first pass after
    // construction reads the state.
    if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.description
                    itemStateDescription = itemState.getDescription();
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Note the cross-over: description goes to primaryText and label goes to secondaryText.
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.primaryText, itemStateDescription);
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.secondaryText, itemStateLabel);
    }
  }
}
