/*
 * Binds a checkout section header: its title text comes from CheckoutSectionTitleItemState. The
 * text is written whenever setItemState or invalidateAll marks the binding dirty. Setters set
 * their bit under the object lock, and executeBindings takes and clears all bits before writing.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionTitleItemState;

public class CheckoutItemBinding extends CheckoutSectionTitleHeaderBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // The divider has an id but no bound expression. It is mapped here to slot 2 so the parent
    // class can hold it.
    sViewsWithIds.put(R.id.top_corner_background_divider_view, 2);
  }

  public CheckoutItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected: the root in slot 0, titleText in slot 1 and the divider in slot
    // 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CheckoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    this.mDirtyFlags = -1L;
    this.titleText.setTag((Object) null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    CheckoutSectionTitleItemState itemState = this.itemState;
    // Mask 3 is bit 1 (setItemState) plus bit 2 (invalidateAll). A null itemState leaves the title
    // null, and that null is passed to the adapter.
    long itemStateDirty = dirtyFlags & 3L;
    String title = null;
    if (itemStateDirty != 0L) {
      if (itemState != null) {
        title = itemState.getTitle();
      }
    }

    if (itemStateDirty != 0L) {
      // This runs under the same mask as the read above, so the text is written only when the
      // title was just read.
      TextViewBindingAdapter.setText(this.titleText, title);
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
      // Bit 2 alone is set, which mask 3 covers, so the first executeBindings writes the title.
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItemState(@Nullable CheckoutSectionTitleItemState itemState) {
    this.itemState = itemState;
    synchronized (this) {
      // Bit 1 is within mask 3, so the new title is shown on the next pass.
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the itemState id is accepted. A value of another type fails the cast with
    // ClassCastException.
    if (BR.itemState == variableId) {
      this.setItemState((CheckoutSectionTitleItemState) variable);
      return true;
    } else {
      return false;
    }
  }
}
