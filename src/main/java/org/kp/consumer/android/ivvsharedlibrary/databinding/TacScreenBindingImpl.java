/*
 * Connects the Tac screen's accept and close buttons to the view model. The constructor maps the
 * tree into a 9-slot array whose root, a ScrollView, doubles as the parent's scrollView field,
 * then creates one click callback per button with a source id and calls invalidateAll so the first
 * binding pass attaches them. A click reaches _internalCallbackOnClick and calls tacAccepted or
 * tacClose on the current view model. Bit 0x2 marks a full rebind and bit 0x1 a new view model.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.IntConstants;
import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel;

public class TacScreenBindingImpl extends TacScreenBinding implements org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback.ClickCallbackHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids are mapped to slots 3 to 8; slot 0 is the root scroll view and slots 1 and 2 are the
   * buttons, none of which appear in this map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.constraintLayout_tac, 3);
    sViewsWithIds.put(R.id.fl_progress_bar_2, 4);
    sViewsWithIds.put(R.id.pb_tac_screen, 5);
    sViewsWithIds.put(R.id.tv_hca_tac_top_message, 6);
    sViewsWithIds.put(R.id.tv_hca_tac_bottom_message, 7);
    sViewsWithIds.put(R.id.linearLayout, 8);
  }
  @Nullable
  public final android.view.View.OnClickListener acceptClickListener;
  @Nullable
  public final android.view.View.OnClickListener closeClickListener;

  public TacScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots cover the root, the two buttons and the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public TacScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, R.id.linearLayout is put at 8, so bindings[8] becomes contentLayout, and
    // bindings[0], the root, becomes scrollView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[6]
        );
    this.acceptButton.setTag(null);
    this.closeButton.setTag(null);
    // The scroll view is cleared here because it is the root; no other root field exists in this
    // class.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Id 2 is the accept case and id 1 the close case in _internalCallbackOnClick.
    acceptClickListener = new org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback(this, 2);
    closeClickListener = new org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full rebind replaces the flags outright, discarding any pending view model bit.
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
    // Other variable ids return false and change nothing.
    if (IntConstants.first == variableId) {
      setHcaViewModel((HcaInviteViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHcaViewModel(@Nullable HcaInviteViewModel HcaViewModel) {
    this.mHcaViewModel = HcaViewModel;
    synchronized(this) {
      // Or-ing preserves a full rebind bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change before the next pass is scheduled.
    notifyPropertyChanged(IntConstants.first);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together under the lock means bits set by a later setter survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are set only on a full rebind. A view model change needs no view update, because
    // clicks look the view model up when they happen.
    if ((dirtyFlags & 0x2L) != 0) {
      this.acceptButton.setOnClickListener(acceptClickListener);
      this.closeButton.setOnClickListener(closeClickListener);
    }
  }

  // sourceId 1 is the close button, 2 the accept button
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    HcaInviteViewModel hcaViewModel = mHcaViewModel;
    // The local copy keeps the null check and the call on one reference, even if the field is
    // swapped in between.
    switch (sourceId) {
      case 1:
        // If the view model is null, pressing close or accept has no effect.
        if (hcaViewModel != null) {
          hcaViewModel.tacClose();
        }
        break;
      case 2:
        if (hcaViewModel != null) {
          hcaViewModel.tacAccepted();
        }
        break;
    }
  }
  /**
   * Starts all-ones, and the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
