/*
 * Binds one preference row, a card holding a title and a SwitchMaterial, to a
 * PreferenceStatusItemState and a SettingsViewModel. The item state sets card and title
 * visibility, the title text, and the switch's checked state, text and on/off labels; the view
 * model receives each toggle. Bits 0x1 (item state) and 0x4 (full refresh) redraw under mask 0x5,
 * and the checked-change listener is attached under 0x4. The view model's bit 0x2 redraws nothing.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.viewmodel.SettingsViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState;

public class SettingsSwitchItemBinding extends ItemSmartNotificationsPreferenceRowBinding implements org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener.CheckedChangeHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SettingsSwitchItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card at 0, the switch at 1 and the title at 2. viewsWithIds is null
        // because every mapped view is used by the bind step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public SettingsSwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleTextView.setTag(null);
        this.preferenceSwitch.setTag(null);

        setRootTag(root);
        // listeners
        checkedChangeListener = new org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener(this, 1);
        // checkedChangeListener reports source id 1, and the row has one switch, so the callback
        // does not check the id. The flags are set to 4, so the first pass both draws the item
        // state and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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
        // Returns false for ids this row does not declare. A wrong object type for a known id
        // fails at the cast.
        if (SettingsBR.itemState == variableId) {
            setItemState((PreferenceStatusItemState) variable);
        }
        else if (SettingsBR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable PreferenceStatusItemState ItemState) {
        // Bit 0x1 lies inside mask 0x5, so the next pass redraws the card, title and switch.
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // Bit 0x2 lies in neither mask, so no view changes. The reference is read only when the
        // switch is toggled.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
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
        // Copies and clears the flags under the lock, so bits set during this pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState itemState = this.itemState;
        java.lang.String itemStateSwitchOnAccessLabel = null;
        boolean itemStateSubscribed = false;
        java.lang.String itemStateDisplayName = null;
        boolean itemStateIsCCPEnabled = false;
        java.lang.String itemStateDesc = null;
        java.lang.String itemStateSwitchOffAccessLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves every string null and both booleans false, and those
                // values are written to the views.
                if (itemState != null) {
                    // read itemState.switchOnAccessLabel
                    itemStateSwitchOnAccessLabel = itemState.getSwitchOnAccessLabel();
                    // read itemState.subscribed
                    itemStateSubscribed = itemState.getSubscribed();
                    // read itemState.displayName
                    itemStateDisplayName = itemState.getDisplayName();
                    // read itemState.isCCPEnabled
                    itemStateIsCCPEnabled = itemState.isCCPEnabled();
                    // read itemState.description
                    itemStateDesc = itemState.getDescription();
                    // read itemState.switchOffAccessLabel
                    itemStateSwitchOffAccessLabel = itemState.getSwitchOffAccessLabel();
                }
        }
        // On the first pass this block runs before the listener block below, so setting the
        // switch's initial checked state cannot reach the view model.
        if ((dirtyFlags & 0x5L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.rootCard, itemStateIsCCPEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemStateDesc);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleTextView, itemStateDesc);
            // On later passes the listener is already attached.
            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, and such a change fires the listener, so a new subscribed value reaches
            // updatePreference.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.preferenceSwitch, itemStateSubscribed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferenceSwitch, itemStateDisplayName);
            this.preferenceSwitch.setTextOff(itemStateSwitchOffAccessLabel);
            this.preferenceSwitch.setTextOn(itemStateSwitchOnAccessLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The null InverseBindingListener means there is no two-way binding; the switch
            // reports changes only through checkedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.preferenceSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0,
                                                        boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState itemState = this.itemState;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.settings.viewmodel.SettingsViewModel viewModel = this.viewModel;



        // Both the view model and the item state must be set; otherwise the toggle is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {


                // callbackArg_1 is the switch's new checked state. For example, turning the switch
                // on sends the item's communication code, its display name and true.
                viewModel.updatePreference(itemState.getCommunicationCode(), itemState.getDisplayName(), callbackArg_1);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
