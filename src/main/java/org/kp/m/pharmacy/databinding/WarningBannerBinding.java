/*
 * Holds a warning banner's views, an icon and a text view, with no data bound to them. Each
 * binding pass only clears mDirtyFlags. setVariable takes any id without storing the value.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.pharmacy.R;

public class WarningBannerBinding extends IconLabelBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Both views have ids but no bound expressions, so they are mapped to slots 1 and 2. Slot 0 is
    // the root.
    sViewsWithIds.put(R.id.warning_imageView, 1);
    sViewsWithIds.put(R.id.invalidTextView, 2);
  }

  public WarningBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public WarningBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text view from slot 2 and the image from slot 1 are passed in the parent's argument
    // order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There is nothing to update, so clearing the flags is all it takes to end the pending
      // state.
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
      // Bit 1 only marks a pass as pending.
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and ignores the value, so no caller ever sees a variable rejected.
    return true;
  }
}
