/*
 * Drives a screen that shows and edits a phone number from a PhoneNumberViewModel. executeBindings
 * reads the view model's viewState LiveData and copies fields of the current
 * UpdatePhoneNumberViewState, and of that state's PhoneNumberScreenStates, into the views. It also
 * registers an observer, so each new LiveData value sets dirty bit 0x1 and leads to another pass.
 * Bits 0x1 (viewState), 0x2 (viewModel) and 0x4 (full invalidate) all rerun the whole
 * read-and-apply path, while only 0x4 attaches the five listeners. Each listener calls back into
 * this binding with a source id, and the handlers read the view model and its current state value
 * at event time before calling the matching view model method.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberScreenStates;

/**
 * Implements both handler interfaces so the four ViewClickListeners route into
 * _internalCallbackOnClick and the one CompoundButtonCheckedChangeListener routes into
 * _internalCallbackOnCheckedChanged.
 */
public class ContactInfoBinding  extends ActivityUpdateMobileNumberBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler, org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener.CheckedChangeHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids here fill slots 13 to 18 and slot 0 is the ScrollView root. Slots 1 to 12 have no id
        // entry, and the 19 passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.subheading_barrier, 13);
        sViewsWithIds.put(R.id.phone_textView, 14);
        sViewsWithIds.put(R.id.barrierSave, 15);
        sViewsWithIds.put(R.id.emptyBarrier, 16);
        sViewsWithIds.put(R.id.guideline_start_padding, 17);
        sViewsWithIds.put(R.id.guideline_end_padding, 18);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which executeBindings ties to the
        // viewState LiveData through updateLiveDataRegistration.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.emailDisclaimerText.setTag(null);
        this.emailAddressText.setTag(null);
        this.updateEmailButton.setTag(null);
        this.clearEmailIcon.setTag(null);
        this.headerText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.emailEditText.setTag(null);
        this.termsCheckBox.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 3);
        mCallback3 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 4);
        mCallback5 = new org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener(this, 5);
        mCallback1 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        mCallback4 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x4, which lies inside the 0x7 mask, so
        // the first pass both renders state and attaches listeners.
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
            // True whenever a bit is left, including 0x1 set by a LiveData change that has not
            // been rendered yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel) variable);
        }
        else {
            // Only viewModel is accepted; any other id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x2 makes the next pass call getViewState again, so when the new view model
            // exposes a different LiveData, the slot-0 observer moves to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered field, so any other local field id returns false and
            // schedules nothing.
            return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState>) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class to schedule a rebind; a change reported under any other
     * field id is ignored.
     */
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState> ViewStateLiveData, int fieldId) {
        // A change of the observed viewState LiveData sets the dirty bit (LiveData reports it as BR._all).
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
        // These defaults cover the case where the view model, its LiveData, the state or the
        // screen state is null, and they reach the views unchanged.
        boolean checkBoxHidden = false;
        android.graphics.drawable.Drawable emailEditTextViewAndroidBackgroundDrawable = null;
        boolean subHeadingViewVisible = false;
        java.lang.String currentPhoneNumber = null;
        org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState viewStateGetValue = null;
        boolean checkBoxIsChecked = false;
        java.lang.String counterText = null;
        boolean error = false;
        androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState> viewStateLiveData = null;
        android.graphics.drawable.Drawable submitButtonViewAndroidBackgroundDrawable = null;
        boolean deleteButtonEnabled = false;
        int editTextBackground = 0;
        int saveBackground = 0;
        int saveContentDescription = 0;
        int checkboxTextColor = 0;
        PhoneNumberScreenStates screenState = null;
        int checkboxDescriptionColor = 0;
        int checkboxDescription = 0;
        boolean subtitleTextVisible = false;
        boolean deleteButtonHidden = false;
        boolean deleteButtonVisible = false;
        int screenTitle = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a bit that another thread sets during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel is called
        // in the meantime.
        org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
        // All three bits lead to the same full re-read with no per-field split, so any LiveData
        // update re-renders every bound view.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewStateLiveData = viewModel.getViewState();
                }
                // Called even when viewStateLiveData is null. Null removes any observer on slot 0,
                // and a different LiveData replaces the old one, so only the current view model's
                // state is observed. LiveData updates are delivered only once a lifecycle owner
                // has been set on this binding.
                updateLiveDataRegistration(0, viewStateLiveData);


                // getValue is null until the LiveData holds a value, and in that case every
                // state-derived local keeps its default.
                if (viewStateLiveData != null) {
                    // read viewModel.getViewState().getValue()
                    viewStateGetValue = viewStateLiveData.getValue();
                }


                if (viewStateGetValue != null) {
                    // read viewModel.getViewState().getValue().getEditTextBackground()
                    editTextBackground = viewStateGetValue.getEditTextBackground();
                    // read viewModel.getViewState().getValue().getCheckBoxState()
                    checkBoxIsChecked = viewStateGetValue.getCheckBoxState();
                    // read viewModel.getViewState().getValue().getCounterText()
                    counterText = viewStateGetValue.getCounterText();
                    // read viewModel.getViewState().getValue().getSaveBackground()
                    saveBackground = viewStateGetValue.getSaveBackground();
                    // read viewModel.getViewState().getValue().getShowErrorText()
                    error = viewStateGetValue.getShowErrorText();
                    // read viewModel.getViewState().getValue().getCurrentPhoneNumber()
                    currentPhoneNumber = viewStateGetValue.getCurrentPhoneNumber();
                    // read viewModel.getViewState().getValue().getContentDescriptionSaveButton()
                    saveContentDescription = viewStateGetValue.getContentDescriptionSaveButton();
                    // read viewModel.getViewState().getValue().getScreenState()
                    screenState = viewStateGetValue.getScreenState();
                }
                // resolve the edit text background drawable
                emailEditTextViewAndroidBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), editTextBackground);
                // resolve the save button background drawable
                submitButtonViewAndroidBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), saveBackground);

                // With no screen state, both hidden flags stay false, so subtitleText and
                // updateEmailButton end up visible. At the same time emailDisclaimerText stays
                // gone and updateEmailButton stays disabled.
                if (screenState != null) {
                    // read viewModel.getViewState().getValue().getScreenState().isCheckBoxHidden()
                    checkBoxHidden = screenState.isCheckBoxHidden();
                    // read viewModel.getViewState().getValue().getScreenState().getScreenTitle()
                    screenTitle = screenState.getScreenTitle();
                    // read viewModel.getViewState().getValue().getScreenState().getCheckboxTextColor()
                    checkboxTextColor = screenState.getCheckboxTextColor();
                    // read viewModel.getViewState().getValue().getScreenState().isDeleteEnabled()
                    deleteButtonEnabled = screenState.isDeleteEnabled();
                    // read viewModel.getViewState().getValue().getScreenState().isSubHeadingShown()
                    subHeadingViewVisible = screenState.isSubHeadingShown();
                    // read viewModel.getViewState().getValue().getScreenState().getCheckBoxDescriptionColor()
                    checkboxDescriptionColor = screenState.getCheckBoxDescriptionColor();
                    // read viewModel.getViewState().getValue().getScreenState().isDeleteHidden()
                    deleteButtonHidden = screenState.isDeleteHidden();
                    // read viewModel.getViewState().getValue().getScreenState().getCheckboxDescription()
                    checkboxDescription = screenState.getCheckboxDescription();
                }


            // read !checkBoxHidden
            subtitleTextVisible = !checkBoxHidden;
            // read !deleteButtonHidden
            deleteButtonVisible = !deleteButtonHidden;
        }
        // Same mask as the read block, so every recomputed value is applied in the same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.emailDisclaimerText, subHeadingViewVisible);
            this.updateEmailButton.setEnabled(deleteButtonEnabled);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.updateEmailButton, deleteButtonVisible);
            // clearEmailIcon and headerText are both shown only while getShowErrorText is true.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.clearEmailIcon, error);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.headerText, error);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, counterText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailEditText, emailEditTextViewAndroidBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, currentPhoneNumber);
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.termsCheckBox, checkboxTextColor);
            // Receives the whole state object, which may be null, rather than a single field.
            org.kp.m.settings.contactinfo.view.ContactInfoBindingAdapters.setCheckboxHiddenOrDisable(this.termsCheckBox, viewStateGetValue);
            // On later passes mCallback5 is already attached, so a setChecked that changes the box
            // here also calls onPrimaryNumberChecked. On the first pass it runs before the
            // listener block below and triggers nothing.
            this.termsCheckBox.setChecked(checkBoxIsChecked);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.subtitleText, java.lang.Integer.valueOf(checkboxDescription));
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.subtitleText, checkboxDescriptionColor);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.subtitleText, checkboxDescription);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, subtitleTextVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitButtonViewAndroidBackgroundDrawable);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.submitButton, saveContentDescription);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.titleText, java.lang.Integer.valueOf(screenTitle));
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.titleText, screenTitle);
        }
        // Listeners are attached only when 0x4 is set, which happens in invalidateAll. They keep
        // calling into this binding, which reads this.viewModel at event time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.emailAddressText.setOnClickListener(mCallback4);
            this.updateEmailButton.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback1);
            // With a null attribute-change listener, mCallback5 is installed directly as the
            // OnCheckedChangeListener, so both user taps and programmatic state changes reach the
            // handler.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, mCallback5, null);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onPrimaryNumberChecked(isChecked)
        org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The new checked value is passed straight through; sourceId is not consulted because
            // mCallback5 is the only checked-change listener.
            viewModel.onPrimaryNumberChecked(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads this.viewModel once. Branches 3, 4 and 1 also require a non-null
        // getViewState and pass its current value, which may itself be null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSaveButtonClicked(viewState.getValue())
                org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
                // viewModel.getViewState()
                androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState> viewModelViewState = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelViewState = viewModel.getViewState();
                    // A null LiveData drops the save tap before it reaches the view model; a null
                    // value inside a non-null LiveData is still passed on.
                    viewModelJavaLangObjectNull = (viewModelViewState) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onSaveButtonClicked(viewModelViewState.getValue());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onDeleteButtonClicked(viewState.getValue())
                org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
                // viewModel.getViewState()
                androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState> viewModelViewState = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelViewState = viewModel.getViewState();
                    viewModelJavaLangObjectNull = (viewModelViewState) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // Same checks as save: the delete tap needs both a non-null view model and
                        // a non-null LiveData.
                        viewModel.onDeleteButtonClicked(viewModelViewState.getValue());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.getViewState()
                androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState> viewModelViewState = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.parentLayoutClick(viewState.getValue())
                org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelViewState = viewModel.getViewState();
                    viewModelJavaLangObjectNull = (viewModelViewState) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.parentLayoutClick(viewModelViewState.getValue());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClearButtonClicked()
                org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Clear is forwarded without reading the view state, so it still works when
                    // getViewState returns null.
                    viewModel.onClearButtonClicked();
                }
                break;
            }
        }
        // Ids outside 1 to 4 match no case and return without effect.
        return;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
