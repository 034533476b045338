/*
 * Holds the views of a pharmacy announcement row, an image and a content text view, without
 * binding any data to them. setItemState only stores the state in mItemState. It sets no dirty bit
 * and requests no rebind. executeBindings just clears the flags, so no view changes when a state
 * is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AnnouncementItemState;

public class PharmacyEntryBinding extends AnnouncementRowBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Both views have ids but no bound expressions, so they are mapped to slots 1 and 2 for the
    // parent class's fields. Slot 0 is the root.
    sViewsWithIds.put(R.id.ic_pharmacy_entry_imageview, 1);
    sViewsWithIds.put(R.id.cms_content_textview, 2);
  }

  public PharmacyEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public PharmacyEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-2 text view and the slot-1 image view are passed to the parent in that order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatImageView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a pass only clears the pending bits and hasPendingBindings turns
      // false.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 only marks the binding as pending, and executeBindings simply clears it.
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItemState(@Nullable AnnouncementItemState itemState) {
    // The state is stored without touching mDirtyFlags, so no rebind follows.
    this.mItemState = itemState;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The state is accepted under the itemState id. Every other id returns false.
    if (BR.itemState == variableId) {
      this.setItemState((AnnouncementItemState) variable);
      return true;
    } else {
      return false;
    }
  }
}
