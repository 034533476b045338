/*
 * Binds a SubmitItemState to the mismatch flow's save button and sends its clicks to
 * PhoneNumberMismatchViewModel.onSaveAndContinueButtonClick. Dirty bits record what changed: 0x1
 * for setItemState, 0x2 for setViewModel and 0x4 for invalidateAll. executeBindings snapshots and
 * clears them, refreshes the button's background, enabled state and text when 0x1 or 0x4 is set,
 * and installs the click listener only on a 0x4 pass. The view model is never bound to the view;
 * it is read only when the button is clicked.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.mobile.core.ViewBindingsKt;

/**
 * submitButton, mItemState and mViewModel are not declared here; they come from
 * ItemPhoneNumberMismatchSubmitButtonBinding.
 */
public class PhoneNumberMismatchSaveButtonBinding
        extends ItemPhoneNumberMismatchSubmitButtonBinding
        implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable public static final SparseIntArray sViewsWithIds = null;
  /**
   * Holds -1L until the constructor's invalidateAll sets 0x4; every later access is synchronized
   * on this.
   */
  public long mDirtyFlags = -1L;
  public final View.OnClickListener mCallback;

  public PhoneNumberMismatchSaveButtonBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View view
  ) {
    // One view slot, found by its binding tag, since there are no includes and no id-only views.
    this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            1,
            sIncludes,
            sViewsWithIds
        )
    );
  }

  public PhoneNumberMismatchSaveButtonBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Zero observable fields, so nothing is ever registered and onFieldChange never reports a
    // change; slot 0 becomes submitButton.
    super(bindingComponent, root, 0, (Button) bindings[0]);
    submitButton.setTag(null);
    setRootTag(root);
    // Built after super() so it can capture this; the 1 given to it comes back as sourceId in
    // _internalCallbackOnClick.
    mCallback = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Two variable ids are accepted; any other id returns false and changes no state.
    if (org.kp.m.settings.SettingsBR.itemState == variableId) {
      setItemState((org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState) variable);
    } else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
      setViewModel((org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(
      @Nullable org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState itemState
  ) {
    this.mItemState = itemState;
    synchronized (this) {
      // OR-ing keeps bits from earlier changes that have not been executed yet.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel viewModel
  ) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x2 on its own changes no view, because executeBindings tests only 0x5 and 0x4; the new
      // view model takes effect at the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under the lock, so a setter running during the pass sets fresh
      // bits for another pass.
      mDirtyFlags = 0;
    }
    org.kp.m.core.textresource.TextResource itemStateSubmitButtonText = null;
    int itemStateSaveBackground = 0;
    boolean itemStateSaveAndContinueButtonEnabled = false;
    // Read once into a local so the null check and the getters all see one object.
    org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState javaLangObjectNullCheck = mItemState;

    // 0x5 means the item state changed or a full rebind was requested.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null item state the button gets background value 0, is disabled and receives a null
      // text resource.
      if (javaLangObjectNullCheck != null) {
        // read itemState.submitButtonText
        itemStateSubmitButtonText = javaLangObjectNullCheck.getSubmitButtonText();
        // read itemState.saveAndContinueButtonEnabled
        itemStateSaveAndContinueButtonEnabled = javaLangObjectNullCheck.getSaveAndContinueButtonEnabled();
        // read itemState.saveBackground
        itemStateSaveBackground = javaLangObjectNullCheck.getSaveBackground();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingsKt.setBackgroundDrawable(this.submitButton, itemStateSaveBackground);
      this.submitButton.setEnabled(itemStateSaveAndContinueButtonEnabled);
      org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.submitButton, itemStateSubmitButtonText);
    }
    // The listener attaches on the first pass because the constructor leaves 0x4 set.
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel viewModel = this.mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // sourceId and the clicked view are ignored; if no view model has been set, the click is
      // dropped.
      viewModel.onSaveAndContinueButtonClick();
    }
  }
}
