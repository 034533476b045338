/*
 * Binds one selectable sender row. It pushes an item state's sender text, selected flag, text
 * colour, content description and state icon onto the row's views, and forwards a tap on the row
 * to the view model together with that item state. Setters record changes as bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears that mask and applies only the
 * parts whose bits are set. Bit 0x1 marks the item state, 0x2 the view model and 0x4 a full
 * refresh.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class EpicMessageItemBinding extends EpicSenderItemBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView statusText;
  public final View.OnClickListener mCallback1;

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll overwrites it with 0x4.
   * It is read and written only under the instance lock.
   */
  public long mDirtyFlags = -1L;

  public EpicMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings walks the inflated view tree and returns 3 views, with no includes and no id
    // map. The next constructor reads index 0 as the root layout, 1 as the send button and 2 as
    // the status text.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
        3, sIncludes, sViewsWithIds));
  }

  public EpicMessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0
        , (android.widget.ImageButton) objects[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.statusText = (TextView) objects[2];
    this.statusText.setTag(null);
    this.sendButton.setTag(null);
    setRootTag(view);
    // This is the only click callback, with source id 1. It routes a click on the root layout into
    // _internalCallbackOnClick and is attached in the first executeBindings, because invalidateAll
    // sets bit 0x4.
    mCallback1 = new OnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending item-state or view-model bits are replaced. 0x4
        // on its own still passes both the 0x4 and the 0x5 tests in executeBindings, so every view
        // is rebound.
        mDirtyFlags = 0x4L;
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
    // Returns false for ids this layout does not declare, so callers can offer a variable to any
    // binding. A value of the wrong class throws ClassCastException at the cast.
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState) variable);
    }
    else if (BR.epicSenderViewModel == variableId) {
      setEpicSenderViewModel((org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState ItemState) {
    // The field is set before the flag, so the next executeBindings, which reads mItemState, sees
    // the new value. notifyPropertyChanged informs observers of this binding.
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  public void setEpicSenderViewModel(@Nullable org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel EpicSenderViewModel) {
    // Only the click handler reads mViewModel, and executeBindings never tests bit 0x2. A new view
    // model therefore changes no view, but it is used on the next tap.
    this.mViewModel = EpicSenderViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.epicSenderViewModel);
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
    // The mask is snapshotted and cleared under the lock. A setter on another thread during the
    // rebind then sets bits for a later pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String from = null;
    boolean isSelected = false;
    int contentDescriptionResId = 0;
    org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState itemState = this.mItemState;
    int drawableStateId = 0;
    int colorId = 0;
    int textColorResId = 0;

    // 0x5 covers the item-state bit and the full-refresh bit. With a null item state, from stays
    // null, isSelected stays false and every resource id stays 0.
    if ((dirtyFlags & 0x5L) != 0) {



        if (itemState != null) {
            // read itemState.from
            from = itemState.getFrom();
            // read itemState.isSelected
            isSelected = itemState.isSelected();
            // read itemState.stateIcon
            drawableStateId = itemState.getStateIcon();
            // read itemState.contentDescription
            contentDescriptionResId = itemState.getContentDescription();
            // read itemState.textColor
            textColorResId = itemState.getTextColor();
        }
        // read context.getColor(textColorResId)
        colorId = getRoot().getContext().getColor(textColorResId);
    }
    // The listener is set only on a full refresh. Later item-state changes reuse it, because the
    // callback reads the current fields at click time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.rootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.statusText.setEnabled(isSelected);
        this.statusText.setTextColor(colorId);
        ViewBindingsKt.setTextOrEmpty(this.statusText, from);
        // The content description is built from contentDescriptionResId, with from passed as one
        // of its arguments.
        ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.statusText, contentDescriptionResId, null, from, null);
        ViewBindingsKt.setImageResource(this.sendButton, drawableStateId);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemState
    org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState itemState = this.mItemState;
    // viewModel
    org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read into a local at click time. A tap before setEpicSenderViewModel does
    // nothing, while a null item state is still passed on to onItemClick.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onItemClick(itemState);
    }
  }
}
