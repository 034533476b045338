/*
 * Binds a postcard channel card with a title, a description and a switch. A four-bit dirty mask
 * tracks changes: one bit each for the switch item state, the preference item state and the view
 * model, and one for the initial pass. Each pass fills the texts and accessibility descriptions
 * from the preference item state and sets the switch's checked value from the switch item state.
 * The first pass also attaches a checked-change listener. Toggling the switch sends the new value,
 * the switch state's communication type id and its format flag to the view model's
 * updatePreference.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PostcardChannelSwitchBinding extends ItemPostcardChannelBinding  implements org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener.CheckedChangeHandler{

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;

    public long mDirtyFlags = -1L;
    public PostcardChannelSwitchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 view slots: the card root at 0, the switch at 2, and the two text views at 1 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PostcardChannelSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.channelTitle.setTag(null);
        this.channelDescription.setTag(null);
        this.channelSwitch.setTag(null);
        this.channelCard.setTag(null);
        // Tags are cleared above because mapBindings has already placed each view.
        setRootTag(root);
        // listeners
        mCallback5 = new org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener(this, 1);
        // Schedules the first pass, which sets the texts and checked state and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks in executeBindings (0x9, 0xa and 0x8), so
                // everything is bound.
                mDirtyFlags = 0x8L;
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
        // Three variable ids are accepted and any other returns false. A value of the wrong type
        // fails at its cast.
        if (org.kp.m.settings.SettingsBR.switchItemState == variableId) {
            setSwitchItemState((org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState) variable);
        }
        else if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState) variable);
        }
        else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchItemState(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState SwitchItemState) {
        this.mSwitchItemState = SwitchItemState;
        synchronized(this) {
            // Bit 0x1 feeds only the checked-state block (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.switchItemState);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x2 feeds only the text and content-description blocks (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers no block in executeBindings, because the view model is read only
            // inside the checked-change callback.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a setter call during the pass sets a new bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState switchItemState = mSwitchItemState;
        org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState itemState = mItemState;

        // Defaults used when a state is null: the switch is set unchecked and the texts and
        // descriptions are set to null.
        boolean isSubscribe = false;
        java.lang.String appointmentReminderContentAda = null;
        java.lang.String appointmentReminderContent = null;
        java.lang.String switchText = null;
        java.lang.String appointmentReminderTitle = null;
        java.lang.String appointmentReminderTitleAda = null;

        // 0x9 is the switch-state bit 0x1 plus the initial bit 0x8. For example, after
        // setSwitchItemState the mask is 0x1; 0x1 & 0x9 is nonzero and 0x1 & 0xa is zero, so only
        // the checked state is refreshed.
        if ((dirtyFlags & 0x9L) != 0) {



                if (switchItemState != null) {
                    isSubscribe = switchItemState.getSubscribe();
                }
        }
        // 0xa is the item-state bit 0x2 plus the initial bit 0x8. All five strings are read
        // together, so a single change to the item state refreshes them all.
        if ((dirtyFlags & 0xaL) != 0) {



                if (itemState != null) {
                    appointmentReminderContentAda = itemState.getAppointmentReminderContentAda();
                    appointmentReminderContent = itemState.getAppointmentReminderContent();
                    switchText = itemState.getSwitchText();
                    appointmentReminderTitle = itemState.getAppointmentReminderTitle();
                    appointmentReminderTitleAda = itemState.getAppointmentReminderTitleAda();
                }
        }
        // The same mask as above. Values are read first and applied here.
        if ((dirtyFlags & 0xaL) != 0) {

            // Content descriptions are applied only when the build SDK level is 4 or higher; the
            // text is set in all cases.
            if (getBuildSdkInt() >= 4) {
                // The title view takes the content ADA string as its description and the content
                // string as its text. The description view takes the title ADA string and the
                // title string.
                this.channelTitle.setContentDescription(appointmentReminderContentAda);
                this.channelDescription.setContentDescription(appointmentReminderTitleAda);
                // The switch's spoken description is switchText; the switch shows no text from
                // this binding.
                this.channelSwitch.setContentDescription(switchText);
            }
            TextViewBindingAdapter.setText(this.channelTitle, appointmentReminderContent);
            TextViewBindingAdapter.setText(this.channelDescription, appointmentReminderTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // On the first pass this runs before the listener below is attached, so the initial
            // value does not call updatePreference. On later passes, a change of value here does
            // reach the listener.
            CompoundButtonBindingAdapter.setChecked(this.channelSwitch, isSubscribe);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The null InverseBindingListener means no two-way binding, so the switch's value goes
            // back only through mCallback5.
            CompoundButtonBindingAdapter.setListeners(this.channelSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback5, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // switchItemState
        org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState switchItemState = mSwitchItemState;
        // viewModel
        org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // switchItemState != null
        boolean switchItemStateJavaLangObjectNull = (switchItemState) != (null);


        // The view model and the switch state must both be present. Otherwise the toggle is
        // dropped, and the switch stays in its new position.
        if (((viewModelJavaLangObjectNull)) && ((switchItemStateJavaLangObjectNull))) {

            // callbackArg_1 is the new checked value. sourceId is not checked because this is the
            // only callback.
            viewModel.updatePreference(callbackArg_1, switchItemState.getCommunicationTypeId(), switchItemState.getNewFormat());
        }
    }



    /* flag mapping
        flag 0 (0x1L): switchItemState
        flag 1 (0x2L): itemState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/


}
