/*
 * Connects the decline screen's yes and no buttons to the view model. The constructor maps the
 * tree into a 7-slot array, passes the slots to the parent, creates one click callback per button
 * with its own source id, and calls invalidateAll so the first binding pass attaches those
 * callbacks. A click reaches _internalCallbackOnClick with that id and calls the matching view
 * model method. The view model is read at click time, so replacing it needs no listener change.
 * Two dirty bits are used: 0x2 for a full rebind and 0x1 for a new view model.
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

public class DeclineScreenBindingImpl extends DeclineScreenBinding implements org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback.ClickCallbackHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views without click bindings are mapped by id, to slots 3 to 6; slot 0 is the root and
   * slots 1 and 2 are the buttons, none of which appear in this map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_progress_bar_3, 3);
    sViewsWithIds.put(R.id.pb_decline_tac_screen, 4);
    sViewsWithIds.put(R.id.tv_hca_decline_top_message, 5);
    sViewsWithIds.put(R.id.tv_hca_decline_bottom_message, 6);
  }
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener yesClickListener;
  @Nullable
  public final android.view.View.OnClickListener noClickListener;

  public DeclineScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 slots cover the root, the two buttons and the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DeclineScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots must match the map: R.id.tv_hca_decline_top_message is put at 5, so bindings[5]
    // becomes topMessage and bindings[6] becomes bottomMessage.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.yesButton.setTag(null);
    this.noButton.setTag(null);
    // The root FrameLayout is kept only in this subclass, not in the parent.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Source id 2 pairs with case 2 of _internalCallbackOnClick, and id 1 below pairs with case 1.
    yesClickListener = new org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback(this, 2);
    noClickListener = new org.kp.consumer.android.ivvsharedlibrary.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ors, dropping a pending view model bit, since the full rebind covers
        // it.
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
    // Only this one variable id is accepted; any other id leaves the binding unchanged and returns
    // false.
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
      // Ors in its bit so that a pending full rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified before the rebind is scheduled.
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
      // The flags are copied and cleared under the lock, so a setter running after this point sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind. A view model change alone (0x1) just clears
    // the flags, because clicks look the view model up when they happen.
    if ((dirtyFlags & 0x2L) != 0) {
      this.noButton.setOnClickListener(noClickListener);
      this.yesButton.setOnClickListener(yesClickListener);
    }
  }

  // sourceId 1 is the "no" button, 2 the "yes" button
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    HcaInviteViewModel hcaViewModel = mHcaViewModel;
    // With the local copy, the null check and the call use the same reference even if
    // setHcaViewModel replaces the field meanwhile.
    switch (sourceId) {
      case 1:
        // When no view model is set, a click does nothing.
        if (hcaViewModel != null) {
          hcaViewModel.declineScreenNo();
        }
        break;
      case 2:
        if (hcaViewModel != null) {
          hcaViewModel.declineScreenYes();
        }
        break;
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
