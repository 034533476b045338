/*
 * Binds the multi-factor settings card, pushing MfaBodyItemState values into its views and routing
 * user actions to MfaEnrollmentViewModel. mDirtyFlags uses 0x1 for item state, 0x2 for view model
 * and 0x4 for full invalidation. executeBindings refreshes every view on 0x1 or 0x4 but attaches
 * listeners only on 0x4. Two click listeners (source IDs 2 and 3) and one checked-change listener
 * (source ID 1) call back into this class. Those callbacks read mViewModel at event time. Setting
 * a view model therefore marks 0x2 without changing any view.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class ItemMfaBindingImpl extends ItemMfaBinding implements ViewClickListener.ClickHandler, CompoundButtonCheckedChangeListener.CheckedChangeHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ID map: all fourteen views, slots 0 to 13, are located by tag, which is why the
        // constructor clears a tag on each one.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback8;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;

    public ItemMfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 matches slots 0 to 13 read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemMfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not index order: header is slot 1,
        // mfaToggle slot 2, emailTitle slot 6, and so on. Reordering either side breaks the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emailTitle.setTag(null);
        this.email.setTag(null);
        this.contactInfoMessage.setTag(null);
        this.keyIcon.setTag(null);
        this.choosePrefMessage.setTag(null);
        this.lockIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTitle.setTag(null);
        this.primaryPhoneNumber.setTag(null);
        this.editContactInfoButton.setTag(null);
        this.editPreferencesInfoButton.setTag(null);
        this.subheader.setTag(null);
        this.mfaToggle.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ViewClickListener(this, 2);
        mCallback8 = new ViewClickListener(this, 3);
        // Source IDs map to actions in the callbacks: 1 the toggle, 2 edit contact info, 3 edit
        // preferences.
        mCallback9 = new org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 so the first pass both fills the views and
        // attaches the listeners.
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
        if (SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel) variable);
        }
        else if (SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no branch in executeBindings; the new view model is picked up
            // when the next event reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState itemState) {
        this.mItemState = itemState;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask, so a new item state refreshes every text, icon and
            // the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemStateToggleAccessLabel = null;
        org.kp.m.core.textresource.TextResource itemStateEmailTitle = null;
        int itemStateKeyIcon = 0;
        org.kp.m.core.textresource.TextResource itemStateContactInfoMessage = null;
        org.kp.m.core.textresource.TextResource itemStateEmail = null;
        int itemStateLockIcon = 0;
        org.kp.m.core.textresource.TextResource itemStatePrimaryPhoneNumber = null;
        boolean itemStateIsMfaEnrolled = false;
        org.kp.m.core.textresource.TextResource itemStateHeader = null;
        org.kp.m.core.textresource.TextResource itemStateChoosePrefMessage = null;
        org.kp.m.core.textresource.TextResource itemStateEditPreferencesInfoButton = null;
        org.kp.m.core.textresource.TextResource itemStateEditContactInfoButton = null;
        org.kp.m.core.textresource.TextResource itemStatePhoneTitle = null;
        org.kp.m.core.textresource.TextResource itemStateSubheader = null;

        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during the pass queue
            // its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState itemState = mItemState;

        // 0x5 covers a new item state or a full invalidation; a null state leaves every text null,
        // both icons 0, the switch unchecked and the label null.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (itemState != null) {
                        // read itemState.primaryPhoneNumber
                        itemStatePrimaryPhoneNumber = itemState.getPrimaryPhoneNumber();
                        // read itemState.editContactInfoButton
                        itemStateEditContactInfoButton = itemState.getEditContactInfoButton();
                        // read itemState.choosePrefMessage
                        itemStateChoosePrefMessage = itemState.getChoosePrefMessage();
                        // read itemState.keyIcon
                        itemStateKeyIcon = itemState.getKeyIcon();
                        // read itemState.lockIcon
                        itemStateLockIcon = itemState.getLockIcon();
                        // read itemState.header
                        itemStateHeader = itemState.getHeader();
                        // read itemState.isMfaEnrolled
                        itemStateIsMfaEnrolled = itemState.isMfaEnrolled();
                        // read itemState.toggleAccessLabel
                        itemStateToggleAccessLabel = itemState.getToggleAccessLabel();
                        // read itemState.contactInfoMessage
                        itemStateContactInfoMessage = itemState.getContactInfoMessage();
                        // read itemState.editPreferencesInfoButton
                        itemStateEditPreferencesInfoButton = itemState.getEditPreferencesInfoButton();
                        // read itemState.emailTitle
                        itemStateEmailTitle = itemState.getEmailTitle();
                        // read itemState.subheader
                        itemStateSubheader = itemState.getSubheader();
                        // read itemState.email
                        itemStateEmail = itemState.getEmail();
                        // read itemState.phoneTitle
                        itemStatePhoneTitle = itemState.getPhoneTitle();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.emailTitle, itemStateEmailTitle);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.email, itemStateEmail);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.contactInfoMessage, itemStateContactInfoMessage);
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.keyIcon, itemStateKeyIcon);
            // choosePrefMessage alone uses the spannable setter; the other texts use plain
            // setTextResource.
            org.kp.m.core.textresource.TextResourceBindingsKt.setSpannableTextResource(this.choosePrefMessage, itemStateChoosePrefMessage);
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.lockIcon, itemStateLockIcon);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.phoneTitle, itemStatePhoneTitle);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.primaryPhoneNumber, itemStatePrimaryPhoneNumber);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.editContactInfoButton, itemStateEditContactInfoButton);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.editPreferencesInfoButton, itemStateEditPreferencesInfoButton);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.subheader, itemStateSubheader);
            // The switch mirrors isMfaEnrolled from the item state; a null state unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mfaToggle, itemStateIsMfaEnrolled);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.header, itemStateHeader);
            // Content descriptions need API level 4 or higher, so the accessibility label is
            // skipped below that.
            if (getBuildSdkInt() >= 4) {
                this.mfaToggle.setContentDescription(itemStateToggleAccessLabel);
            }
        }
        // Listeners go on only under 0x4, after setChecked in the same pass, so the first bind's
        // checked value does not reach onToggleChanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editContactInfoButton.setOnClickListener(mCallback7);
            this.editPreferencesInfoButton.setOnClickListener(mCallback8);
            // The null inverse listener means the switch does not write back into the item state;
            // changes reach the app only through onToggleChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mfaToggle, mCallback9, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {



        // localize variables for thread safety
        org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one checked-change listener exists; the new checked
        // value is passed on, and nothing happens without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onToggleChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is the edit-contact-info button.
            case 2: {
                // localize variables for thread safety
                org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEditContactInfo();
                }
                break;
            }
            // Source 3 is the edit-preferences button.
            case 3: {
                // localize variables for thread safety
                org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickedEditPref();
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
        flag 2 (0x4L): null
    flag mapping end*/
}
