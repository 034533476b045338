/*
 * Binds one row of a refill reminder list: a switch showing a prescription name, and a row
 * container whose visibility follows the item state. executeBindings derives the switch's checked
 * state, enabled state and text colour from the item state's banner flag, and reads the opt-in
 * flag only when the banner is hidden. A CheckedChangeCallback turns user toggles into
 * updateRefillReminderStatus calls that carry the item's rx number and the new checked value. The
 * view model is read only inside that callback.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.mobile.core.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;

public class RefillReminderItemBinding extends PrescriptionBinding  implements org.kp.m.pharmacy.generated.callback.CheckedChangeCallback.CheckedChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.CompoundButton.OnCheckedChangeListener switchCheckedListener;

    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full refresh that also
     * attaches the checked listener; the higher bits that executeBindings derives go only into its
     * local copy.
     */
    public long mDirtyFlags = -1L;

    public RefillReminderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: index 0 is the root layout, and 1 and 2 are the row container and
        // the switch passed to PrescriptionBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RefillReminderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
        );
        this.rowContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reminderSwitch.setTag(null);
        setRootTag(root);
        // listeners
        switchCheckedListener = new org.kp.m.pharmacy.generated.callback.CheckedChangeCallback(this, 1);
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
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // itemState
        org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState itemState = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel viewModel = this.viewModel;
        // itemState.rxNumber
        java.lang.String itemStateRxNumber = null;
        // viewModel != null && itemState != null
        boolean viewModelJavaLangObjectNull1 = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;



        // Both references must be non-null; a toggle with either missing is dropped, and the rx
        // number is read only after this check, so a null item state is never dereferenced.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull && itemStateJavaLangObjectNull;


        if (viewModelJavaLangObjectNull1) {
            itemStateRxNumber = itemState.getRxNumber();
            // callbackArg_1 is the switch's new checked state, passed on together with the item's
            // rx number.
            viewModel.updateRefillReminderStatus(itemStateRxNumber, callbackArg_1);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter call during the bind
            // causes another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.prescriptionName
        java.lang.String itemStatePrescriptionName = null;
        // !itemState.bannerVisible
        boolean isToggleOff = false;
        // itemState
        org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState itemState = this.itemState;
        // itemState.bannerVisible
        boolean itemStateBannerVisible = false;
        // itemState.dividerVisibility
        boolean itemStateDividerVisibility = false;
        // itemState.reminderOpted
        boolean itemStateReminderOpted = false;

        // switch text color, chosen by itemState.bannerVisible
        int textColor = 0;

        // With a null item state the banner flag stays false, so the row takes the hidden-banner
        // path: the switch is enabled, unchecked and shown in the inky colour.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.prescriptionName
                    itemStatePrescriptionName = itemState.getPrescriptionName();
                    // read itemState.bannerVisible
                    itemStateBannerVisible = itemState.isBannerVisible();
                    // read itemState.dividerVisibility
                    itemStateDividerVisibility = itemState.getDividerVisibility();
                }
            // This test repeats the outer mask. The bits set here live only in the local
            // dirtyFlags, and only 0x80 is read below; for example, a visible banner sets 0x10,
            // 0x40 and 0x100 but not 0x80, so the opt-in is never read.
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemStateBannerVisible) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                        // read !itemState.bannerVisible
                isToggleOff = !itemStateBannerVisible;
                if(itemStateBannerVisible) {
                   // getColorFromResource receives the switch and a colour resource: dolphin when
                   // the banner is visible, inky otherwise.
                   textColor = getColorFromResource(this.reminderSwitch, R.color.text_dolphin);
                }
                else{
                   textColor = getColorFromResource(this.reminderSwitch, R.color.text_inky);
                }
            }
        }

        // read itemState.reminderOpted
        itemStateReminderOpted = ((dirtyFlags & 0x80L) != 0 && itemState != null) ? itemState.isReminderOpted() : false;

        // read !itemState.bannerVisible ? itemState.reminderOpted : false
        boolean itemStateReminderOptedItemStateBooleanJavaLangBooleanFalseJavaLangObjectItemStateBannerVisibleFalse = false;

        // The opt-in was read only if 0x80 was set, meaning the block above ran with the banner
        // hidden; otherwise it stayed false. So a visible banner gives checked false whatever the
        // opt-in, and a hidden banner with opt-in true gives checked true.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !itemState.bannerVisible ? itemState.reminderOpted : false
            itemStateReminderOptedItemStateBooleanJavaLangBooleanFalseJavaLangObjectItemStateBannerVisibleFalse = isToggleOff ? itemStateReminderOpted : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.rowContainer, itemStateDividerVisibility);
                org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.reminderSwitch, itemStatePrescriptionName);
                this.reminderSwitch.setTextColor(textColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, itemStateReminderOptedItemStateBooleanJavaLangBooleanFalseJavaLangObjectItemStateBannerVisibleFalse);
                // The switch is enabled exactly when the banner is hidden, so a visible banner
                // locks it both disabled and unchecked.
                this.reminderSwitch.setEnabled(isToggleOff);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // On the first pass this runs after setChecked above, so the initial checked state
            // does not reach updateRefillReminderStatus; on later rebinds the listener is already
            // attached, so a checked change made here goes through it. The null
            // InverseBindingListener means the checked state is not bound two-way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.reminderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)switchCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
}
