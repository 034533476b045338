/*
 * Binds four nullable variables (cancel text, a show-cancel flag, a back-button accessibility
 * label and header text) onto a header with a back image, header text and cancel button. Each
 * setter stores its value, sets its own bit in mDirtyFlags, notifies the property and requests a
 * rebind. executeBindings then takes and clears the flags and writes only the views whose bit, or
 * the 0x10 refresh bit, is set. The constructor clears view tags and calls invalidateAll, so the
 * first pass writes every view.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;

public class CancelCtaHeaderBindingImpl extends CancelHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit mask of pending changes, read and written under synchronized(this); -1 reports everything
   * pending until the constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CancelCtaHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, and 1 to 3 are the back image, header text and
    // cancel button; there are no includes or id-only views, so both lookup tables are null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CancelCtaHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (AppCompatButton) bindings[3]
        );
    // The tags that let mapBindings find these views are cleared once the views are captured.
    this.backImageView.setTag(null);
    this.headerTextView.setTag(null);
    this.cancelButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies outside the four variable bits (0x1 to 0x8), and every mask in executeBindings
        // includes it, so this forces all four views to be rewritten.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings consumes every bit, including the refresh bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so nothing outside the
    // setters can mark the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns false for an id this layout does not declare; a value of the wrong type fails its
      // cast with ClassCastException.
      boolean variableSet = true;
    if (BR.cancelCta == variableId) {
      setCancelCta((java.lang.String) variable);
    }
    else if (BR.showCancel == variableId) {
      setShowCancel((java.lang.Boolean) variable);
    }
    else if (BR.backAccessLabel == variableId) {
      setBackAccessLabel((java.lang.String) variable);
    }
    else if (BR.headerName == variableId) {
      setHeaderName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCancelCta(@Nullable String CancelCta) {
    this.mCancelCta = CancelCta;
    synchronized(this) {
      // For example, after only setCancelCta the flags are 0x1, which matches mask 0x11 and none
      // of 0x12, 0x14 or 0x18, so only the cancel button text is rewritten.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cancelCta);
    super.requestRebind();
  }
  @Override
  public void setShowCancel(@Nullable Boolean ShowCancel) {
    this.mShowCancel = ShowCancel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showCancel);
    super.requestRebind();
  }
  @Override
  public void setBackAccessLabel(@Nullable String BackAccessLabel) {
    this.mBackAccessLabel = BackAccessLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.backAccessLabel);
    super.requestRebind();
  }
  @Override
  public void setHeaderName(@Nullable String HeaderName) {
    this.mHeaderName = HeaderName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.headerName);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
      // its bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cancelCta = mCancelCta;
    java.lang.Boolean showCancel = mShowCancel;
    java.lang.String backAccessLabel = mBackAccessLabel;
    java.lang.String headerName = mHeaderName;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowCancel = false;

    // 0x12 is the show-cancel bit 0x2 or the refresh bit; safeUnbox turns a null Boolean into
    // false.
    if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showCancel)
            androidxDatabindingViewDataBindingSafeUnboxShowCancel = ViewDataBinding.safeUnbox(showCancel);
    }

    // 0x14 is the back-label bit or the refresh bit, and the content description is only applied
    // when the build SDK int is at least 4.
    if ((dirtyFlags & 0x14L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
        this.backImageView.setContentDescription(backAccessLabel);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.headerTextView, headerName);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // The unboxed flag is passed on, so a null showCancel is treated the same as false.
        ViewBindingsKt.setVisibleOrGone(this.cancelButton, androidxDatabindingViewDataBindingSafeUnboxShowCancel);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.cancelButton, cancelCta);
    }
  }
}
