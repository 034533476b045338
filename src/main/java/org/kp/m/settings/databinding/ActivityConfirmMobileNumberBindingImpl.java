/*
 * Binds a TextChannelViewModel to the confirm-mobile-number views and routes submit-button clicks
 * back into that view model. A dirty-flag word records why a rebind is needed: 0x1 when the
 * observed view-state LiveData emits, 0x2 when setViewModel runs, and 0x4 after invalidateAll.
 * Each change requests a rebind. executeBindings later snapshots and clears the flags, re-reads
 * the current ConfirmMobileNumberViewState and its content object, and pushes text, colors,
 * enabled state and content descriptions into the views. The click listener is attached only on a
 * full invalidation and reads mViewModel when the button is clicked.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing ClickHandler lets the ViewClickListener built in the constructor forward clicks
 * here as _internalCallbackOnClick calls.
 */
public class ActivityConfirmMobileNumberBindingImpl extends ActivityConfirmMobileNumberBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no included sub-layouts, so mapBindings has nothing to resolve through sIncludes.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // numberLayout gets no values in executeBindings, so it is found by its id and stored in slot
    // 10 of the 11-slot bindings array; the other slots are filled through binding tags.
    sViewsWithIds.put(org.kp.m.settings.R.id.layout_number, 10);
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4;
   * after construction every read and write of it happens inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.view.View.OnClickListener mCallback2;

  public ActivityConfirmMobileNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the number of view slots in the layout, indices 0 to 10, matching the casts in the
    // next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityConfirmMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 declares one observable local field, slot 0, which executeBindings uses for the
    // view-state LiveData; bindings[0] is the root ConstraintLayout.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[10]
        , (org.kp.m.widget.KPEditText) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // Tags are cleared once each view is held in a field; numberLayout is skipped because it was
    // found by id, not by tag.
    this.characterCount.setTag(null);
    this.submitButton.setTag(null);
    this.rootLayout.setTag(null);
    this.disclaimerText.setTag(null);
    this.errorImage.setTag(null);
    this.infoText.setTag(null);
    this.mobileNumberInput.setTag(null);
    this.mobileNumberHeader.setTag(null);
    this.header.setTag(null);
    this.screenSubTitle.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Created after super() so it can capture this; it is attached to submitButton only on an
    // executeBindings pass that sees bit 0x4.
    mCallback2 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
    // Forces the first full bind, so the first pass refreshes every view and installs the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 already covers both data bits: executeBindings
        // tests against 0x7, so any pending 0x1 or 0x2 is absorbed.
        mDirtyFlags = 0x4L;
    }
    // Schedules a later executeBindings pass instead of binding at once, so several changes before
    // that pass merge into one set of flags.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1L, means the views have not yet caught up with the
        // model.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is recognized; any other id leaves state untouched and
    // returns false.
    if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
      setViewModel((org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps the bits left by earlier changes that have not been executed yet.
      mDirtyFlags |= 0x2L;
    }
    // Notifies callbacks registered on this binding that its viewModel property changed, before
    // the rebind is requested.
    notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, registered by updateLiveDataRegistration(0, ...)
    // in executeBindings; other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState>) object, fieldId);
    }
    return false;
  }
  public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState> ViewState, int fieldId) {
    // Only the whole-object id _all marks the state dirty. For example, when the LiveData emits,
    // onFieldChange(0, liveData, _all) sets 0x1 and returns true, the base class schedules a
    // rebind, and executeBindings sees 0x1 inside the 0x7 mask.
    if (fieldId == org.kp.m.settings.SettingsBR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a change that arrives while the views update
      // sets fresh bits and causes another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so a concurrent setViewModel cannot swap it partway
    // through the pass.
    org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel viewModel = mViewModel;
    // These defaults are what the views receive when the view model, its LiveData or its current
    // value is null: null text, a disabled submit button and the invalid-number colors.
    java.lang.String viewStateMobileNumberTextBoxHeaderMessageAda = null;
    java.lang.String aemContentTextMessageButtonTextGetTextMessageButtonText = null;
    androidx.lifecycle.LiveData<org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState> viewStateGetValue = null;
    boolean viewStateValidMobileNumber = false;
    java.lang.String viewStateMobileNumber = null;
    java.lang.String aemContentHeader = null;
    java.lang.String viewStateMobileNumberTextBoxHeaderMessage = null;
    org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState viewStateGetValueJavaLangObjectNull = null;
    org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse aemContentGetValueAemContent = null;
    java.lang.String aemContentScreenSubTitleGetScreenSubTitle = null;
    boolean viewStateUpdateButtonEnabled = false;
    java.lang.String aemContentInfoTextAda = null;
    java.lang.String aemContentErrorImageAda = null;
    java.lang.String aemContentHeaderAda = null;
    java.lang.String viewStateCharacterCount = null;
    java.lang.String aemContentMobileNumberDisclaimerTextGetMobileNumberDisclaimerText = null;
    java.lang.String aemContentMobileNumberDisclaimerTextAda = null;
    java.lang.String aemContentInfoTextGetInfoText = null;
    java.lang.String aemContentTextMessageButtonTextAda = null;
    int viewStateIsValidMobileNumberHeaderErrorColorAndroidColorText_dolphinViewStateIsValidMobileNumberHeaderErrorColorAndroidColorRED_RISK_MITIGATION = 0;
    int viewStateIsValidMobileNumberTextColorAndroidColorText_dolphinViewStateIsValidMobileNumberTextColorAndroidColorRED_RISK_MITIGATION = 0;
    java.lang.String aemContentScreenSubTitleAda = null;

    // 0x7 covers all three reasons to rebind, and the state is re-read for any of them because
    // every bound value comes from it.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read mViewModel.getViewState()
            viewStateGetValue = viewModel.getViewState();
        }
        // Registers the current LiveData in slot 0 so later emissions reach onFieldChange; passing
        // null, as when no view model is set, drops any earlier registration.
        updateLiveDataRegistration(0, viewStateGetValue);

        // A LiveData that has never been given a value returns null from getValue, which leaves
        // every default in place.
        if (viewStateGetValue != null) {
            // read mViewModel.getViewState().getValue()
            viewStateGetValueJavaLangObjectNull = viewStateGetValue.getValue();
        }
        if (viewStateGetValueJavaLangObjectNull != null) {
            // read mViewModel.getViewState().getValue().isUpdateButtonEnabled()
            viewStateUpdateButtonEnabled = viewStateGetValueJavaLangObjectNull.isUpdateButtonEnabled();
            // read mViewModel.getViewState().getValue().getCharacterCount()
            viewStateCharacterCount = viewStateGetValueJavaLangObjectNull.getCharacterCount();
            // read mViewModel.getViewState().getValue().getAemContent()
            aemContentGetValueAemContent = viewStateGetValueJavaLangObjectNull.getAemContent();
            // read mViewModel.getViewState().getValue().getMobileNumberTextBoxHeaderMessageAda()
            viewStateMobileNumberTextBoxHeaderMessageAda = viewStateGetValueJavaLangObjectNull.getMobileNumberTextBoxHeaderMessageAda();
            // read mViewModel.getViewState().getValue().getMobileNumber()
            viewStateMobileNumber = viewStateGetValueJavaLangObjectNull.getMobileNumber();
            // read mViewModel.getViewState().getValue().getMobileNumberTextBoxHeaderMessage()
            viewStateMobileNumberTextBoxHeaderMessage = viewStateGetValueJavaLangObjectNull.getMobileNumberTextBoxHeaderMessage();
            // read mViewModel.getViewState().getValue().isValidMobileNumber()
            viewStateValidMobileNumber = viewStateGetValueJavaLangObjectNull.isValidMobileNumber();
        }

        if(viewStateValidMobileNumber) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }

        // When the content object is null, the header, subtitle, info, disclaimer and button texts
        // and their descriptions all stay null, even if the state itself is present.
        if (aemContentGetValueAemContent != null) {
            // read mViewModel.getViewState().getValue().getAemContent().getMobileNumberDisclaimerTextAda()
            aemContentMobileNumberDisclaimerTextAda = aemContentGetValueAemContent.getMobileNumberDisclaimerTextAda();
            // read mViewModel.getViewState().getValue().getAemContent().getHeader()
            aemContentHeader = aemContentGetValueAemContent.getHeader();
            // read mViewModel.getViewState().getValue().getAemContent().getInfoTextAda()
            aemContentInfoTextAda = aemContentGetValueAemContent.getInfoTextAda();
            // read mViewModel.getViewState().getValue().getAemContent().getHeaderAda()
            aemContentHeaderAda = aemContentGetValueAemContent.getHeaderAda();
            // read mViewModel.getViewState().getValue().getAemContent().getMobileNumberDisclaimerText()
            aemContentMobileNumberDisclaimerTextGetMobileNumberDisclaimerText = aemContentGetValueAemContent.getMobileNumberDisclaimerText();
            // read mViewModel.getViewState().getValue().getAemContent().getErrorImageAda()
            aemContentErrorImageAda = aemContentGetValueAemContent.getErrorImageAda();
            // read mViewModel.getViewState().getValue().getAemContent().getInfoText()
            aemContentInfoTextGetInfoText = aemContentGetValueAemContent.getInfoText();
            // read mViewModel.getViewState().getValue().getAemContent().getTextMessageButtonTextAda()
            aemContentTextMessageButtonTextAda = aemContentGetValueAemContent.getTextMessageButtonTextAda();
            // read mViewModel.getViewState().getValue().getAemContent().getTextMessageButtonText()
            aemContentTextMessageButtonTextGetTextMessageButtonText = aemContentGetValueAemContent.getTextMessageButtonText();
            // read mViewModel.getViewState().getValue().getAemContent().getScreenSubTitleAda()
            aemContentScreenSubTitleAda = aemContentGetValueAemContent.getScreenSubTitleAda();
            // read mViewModel.getViewState().getValue().getAemContent().getScreenSubTitle()
            aemContentScreenSubTitleGetScreenSubTitle = aemContentGetValueAemContent.getScreenSubTitle();
        }

        // read (mViewModel.getViewState().getValue().isValidMobileNumber()) ? @color/text_dolphin : @color/RED_RISK_MITIGATION
        viewStateIsValidMobileNumberHeaderErrorColorAndroidColorText_dolphinViewStateIsValidMobileNumberHeaderErrorColorAndroidColorRED_RISK_MITIGATION = getColorFromResource(mobileNumberHeader, viewStateValidMobileNumber ? org.kp.mobile.core.R.color.text_dolphin : org.kp.m.settings.R.color.RED_RISK_MITIGATION);
        // read (mViewModel.getViewState().getValue().isValidMobileNumber()) ? @color/text_dolphin : @color/RED_RISK_MITIGATION
        viewStateIsValidMobileNumberTextColorAndroidColorText_dolphinViewStateIsValidMobileNumberTextColorAndroidColorRED_RISK_MITIGATION = getColorFromResource(disclaimerText, viewStateValidMobileNumber ? org.kp.mobile.core.R.color.text_dolphin : org.kp.m.settings.R.color.RED_RISK_MITIGATION);
    }
    // Uses the same mask as the read block, so views are touched only when their values were just
    // recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterCount, viewStateCharacterCount);
        // Called with the same count string that was just set as the visible text.
        org.kp.m.settings.SettingsBindingAdaptersKt.getCharacterCountAda(this.characterCount, viewStateCharacterCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, aemContentTextMessageButtonTextGetTextMessageButtonText);
        // The enabled state follows isUpdateButtonEnabled alone and does not depend on
        // isValidMobileNumber.
        this.submitButton.setEnabled(viewStateUpdateButtonEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerText, aemContentMobileNumberDisclaimerTextGetMobileNumberDisclaimerText);
        // If isValidMobileNumber is false, or there is no state at all, the color is
        // RED_RISK_MITIGATION; if it is true, the color is text_dolphin. mobileNumberHeader gets
        // the same choice below.
        this.disclaimerText.setTextColor(viewStateIsValidMobileNumberTextColorAndroidColorText_dolphinViewStateIsValidMobileNumberTextColorAndroidColorRED_RISK_MITIGATION);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, aemContentInfoTextGetInfoText);
        // The input's text is overwritten from the view state on every pass that reaches this
        // block.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberInput, viewStateMobileNumber);
        // Runs after setText, so the cursor adapter acts on the text just written.
        org.kp.m.settings.SettingsBindingAdaptersKt.setCursorPosition(this.mobileNumberInput, viewStateMobileNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberHeader, viewStateMobileNumberTextBoxHeaderMessage);
        this.mobileNumberHeader.setTextColor(viewStateIsValidMobileNumberHeaderErrorColorAndroidColorText_dolphinViewStateIsValidMobileNumberHeaderErrorColorAndroidColorRED_RISK_MITIGATION);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, aemContentHeader);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenSubTitle, aemContentScreenSubTitleGetScreenSubTitle);
        // Descriptions are applied only when getBuildSdkInt() is at least 4; errorImage receives
        // only a description in this method and never an image or a visibility.
        if(getBuildSdkInt() >= 4) {
            this.submitButton.setContentDescription(aemContentTextMessageButtonTextAda);
            this.disclaimerText.setContentDescription(aemContentMobileNumberDisclaimerTextAda);
            this.errorImage.setContentDescription(aemContentErrorImageAda);
            this.infoText.setContentDescription(aemContentInfoTextAda);
            // Unlike the other descriptions, which come from the content object, this one comes
            // from the view state.
            this.mobileNumberHeader.setContentDescription(viewStateMobileNumberTextBoxHeaderMessageAda);
            this.header.setContentDescription(aemContentHeaderAda);
            this.screenSubTitle.setContentDescription(aemContentScreenSubTitleAda);
        }
    }
    // Only a full invalidation installs the listener; a view-model change alone needs no new
    // listener, since the listener reads mViewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.submitButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // Captured once, so the null checks and the call below see the same view model even if
    // setViewModel runs concurrently.
    org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel viewModel = mViewModel;
    // viewModel.getViewState() != null
    boolean viewModelViewStateJavaLangObjectNull = false;
    // viewModel.getViewState()
    androidx.lifecycle.LiveData<org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState> viewModelViewState = null;
    // viewModel.getViewState().getValue()
    org.kp.m.settings.textchannel.viewmodel.ConfirmMobileNumberViewState viewModelViewStateValue = null;
    // viewModel.getViewState().getValue() != null
    boolean viewModelViewStateValueJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModelViewState = viewModel.getViewState();

        viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
        if (viewModelViewStateJavaLangObjectNull) {
            viewModelViewStateValue = viewModelViewState.getValue();

            viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
            if (viewModelViewStateValueJavaLangObjectNull) {
                // Submits the mobile number held in the current view state, not text read from
                // mobileNumberInput. sourceId is ignored, and if the view model, its LiveData or
                // the value is null, the click does nothing.
                viewModel.updateProfile(viewModelViewStateValue.getMobileNumber());
            }
        }
    }
  }
}
