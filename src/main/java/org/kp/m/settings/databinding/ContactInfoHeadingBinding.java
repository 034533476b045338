/*
 * Concrete binding for the phone-number heading row in contact info. It shows or hides the done
 * button, the reorder button and the heading text from a HeaderItemState, fills the mobile-number
 * count through ContactInfoBindingAdapters, and turns button clicks into ContactInfoViewModel
 * calls. Setters set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears those bits, reapplies the item state for bits 0x1 or 0x4, and wires both click
 * listeners only for 0x4, which invalidateAll sets. Each click reads the view model's current view
 * state and passes its sections on, and does nothing if any link in that chain is null.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.contactinfo.view.ContactInfoBindingAdapters;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.HeaderItemState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class ContactInfoHeadingBinding extends ItemHeadingPhoneNumberBinding implements ViewClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Only the two barriers are found by ID. Slots 0 to 4 are read from the bindings array and have
   * their tags cleared in the constructor.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.barrierEdit, 5);
    viewsWithIds.put(R.id.heading_barrier, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Declared here rather than in the parent class; its visibility follows isDoneEnabled, not a
   * flag of its own.
   */
  @NonNull
  public final TextView headingText;

  // listeners
  @NonNull
  public final android.view.View.OnClickListener doneClickListener;
  @NonNull
  public final android.view.View.OnClickListener reorderClickListener;

  public ContactInfoHeadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  public ContactInfoHeadingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots map as follows: barrierEdit from 5, doneButton from 3, headingBarrier from 6,
    // mobileNumberCount from 1 and reorderButton from 2. The casts must follow the parent
    // constructor's parameter order, or views end up in the wrong fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.doneButton.setTag(null);
    this.mobileNumberCount.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headingText = (TextView) bindings[4];
    this.headingText.setTag(null);
    this.reorderButton.setTag(null);
    setRootTag(root);
    // listeners
    doneClickListener = new ViewClickListener(this, 2);
    reorderClickListener = new ViewClickListener(this, 1);
    // Sets the dirty bits to 0x4, so the first bind attaches both listeners and applies the
    // still-null item state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment drops pending 0x1 or 0x2 bits, but the 0x1 work still runs because its
        // mask, 0x5, includes 0x4.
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
    // Unknown IDs return false, and a value of the wrong type throws ClassCastException at its
    // cast.
    boolean variableSet = true;
    if (SettingsBR.itemState == variableId) {
      setItemState((HeaderItemState) variable);
    }
    else if (SettingsBR.viewModel == variableId) {
      setViewModel((ContactInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable HeaderItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ContactInfoViewModel ViewModel) {
    // The click handler reads mViewModel when a button is pressed. Bit 0x2 lies outside both masks
    // in executeBindings, so the rebind requested here changes no view.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SettingsBR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HeaderItemState headerItemState = mItemState;
    boolean headerItemStateIsReorderEnabled = false;
    boolean headerItemStateIsDoneEnabled = false;

    // With a null item state both flags stay false, so the done button, heading text and reorder
    // button all end up gone.
    if ((dirtyFlags & 0x5L) != 0) {


      if (headerItemState != null) {
        // read headerItemState.isReorderEnabled
        headerItemStateIsReorderEnabled = headerItemState.isReorderEnabled();
        // read headerItemState.isDoneEnabled
        headerItemStateIsDoneEnabled = headerItemState.isDoneEnabled();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Reached only when bit 0x4 is set, so listeners are attached after invalidateAll and not on
      // every item state change.
      this.doneButton.setOnClickListener(doneClickListener);
      this.reorderButton.setOnClickListener(reorderClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.doneButton, headerItemStateIsDoneEnabled);
      // This call receives the whole item state, which may be null; how a null is shown is up to
      // that adapter.
      ContactInfoBindingAdapters.setMobileNumberCount(this.mobileNumberCount, headerItemState);
      // The heading text becomes visible exactly when the done button does.
      ViewBindingsKt.setVisibleOrGone(this.headingText, headerItemStateIsDoneEnabled);
      ViewBindingsKt.setVisibleOrGone(this.reorderButton, headerItemStateIsReorderEnabled);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ContactInfoViewModel viewModel = mViewModel;
    // viewModel.getViewState()
    LiveData<ContactInfoViewState> viewModelViewState = null;
    // viewModel.getViewState().getValue()
    ContactInfoViewState viewModelViewStateValue = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getViewState() != null
    boolean viewModelViewStateJavaLangObjectNull = false;
    // viewModel.getViewState().getValue() != null
    boolean viewModelViewStateValueJavaLangObjectNull = false;



    // Example: a tap on the reorder button arrives with sourceId 1. Given a view model whose view
    // state LiveData holds a value, that value's sections go to onReorderButtonClicked. Any other
    // sourceId matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelViewState = viewModel.getViewState();

          viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
          if (viewModelViewStateJavaLangObjectNull) {

            // LiveData.getValue returns null until a value has been set or posted, and in that
            // case the click is dropped.
            viewModelViewStateValue = viewModelViewState.getValue();

            viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
            if (viewModelViewStateValueJavaLangObjectNull) {


              viewModel.onReorderButtonClicked(viewModelViewStateValue.getSections());
            }
          }
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelViewState = viewModel.getViewState();

          viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
          if (viewModelViewStateJavaLangObjectNull) {

            viewModelViewStateValue = viewModelViewState.getValue();

            viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
            if (viewModelViewStateValueJavaLangObjectNull) {


              // Same lookup chain as case 1, except the sections go to onDoneButtonClicked.
              viewModel.onDoneButtonClicked(viewModelViewStateValue.getSections());
            }
          }
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemState
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
