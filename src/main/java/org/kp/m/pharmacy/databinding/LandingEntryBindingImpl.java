/*
 * Binds one bottom-entry row of the landing screen, a single TextView, to a BottomEntryItemState
 * and forwards its clicks to a LandingScreenViewModel. State changes set bit 0x1, viewModel
 * changes set 0x2, and a full invalidation sets 0x4. executeBindings attaches the one click
 * listener on 0x4 and applies the label, icon and title on 0x1 or 0x4. The click handler reads
 * both variables at click time.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class LandingEntryBindingImpl extends ItemLandingScreenBottomEntryRowBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are located by id alone, so no id table is needed.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means itemState changed, 0x2 means viewModel changed, and 0x4 means a full
   * invalidation. The constructor's invalidateAll call sets the value to 0x4.
   */
  public long mDirtyFlags = -1L;
  // listeners
  public final android.view.View.OnClickListener mCallback2;

  public LandingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, which is the entry TextView and is also the layout's root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public LandingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.entryTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Recognises only the itemState and viewModel ids. Any other id returns false.
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel ViewModel) {
    // Sets bit 0x2, which neither mask in executeBindings tests. Replacing the view model
    // therefore changes no views, but later clicks use the new one.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemStateTitle = null;
    java.lang.String itemStateAccessLabel = null;
    int itemStateIcon = 0;
    // A single read of the field keeps the whole pass on one state object. If it is null, the
    // title and label stay null and the icon stays 0.
    org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState itemState = mItemState;

    if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.accessLabel
                    itemStateAccessLabel = itemState.getAccessLabel();
                    // read itemState.icon
                    itemStateIcon = itemState.getIcon();
                }
    }
    // The listener is attached only on a full invalidation, not on every state change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.entryTextView.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // All three setters act on the same entryTextView, in order: accessibility label, then
        // start drawable, then title text.
        org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.entryTextView, itemStateAccessLabel);
        org.kp.mobile.core.ViewBindingsKt.setDrawableStart(this.entryTextView, itemStateIcon);
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.entryTextView, itemStateTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // itemState
    org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState itemState = mItemState;
    // viewModel
    org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel viewModel = mViewModel;



    // Only viewModel is checked. itemState is passed through as read, even when it is null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // read viewModel.onBottomEntryLinkClicked(itemState)
        viewModel.onBottomEntryLinkClicked(itemState);
    }
  }
}
