/*
 * Binds one notification-type row of the reminder-to-take screen, a switch inside a
 * ConstraintLayout, to a NotificationItemState. The state gives the row background, the switch
 * label and its accessibility text, the checked value and the enabled value. setItemState sets bit
 * 0x1 and requests a rebind, and invalidateAll writes the full-refresh bit 0x4. executeBindings
 * clears the bits under the lock and reapplies every value when either bit is present.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class ReminderToTakeSwitchBinding extends ReminderNotificationTypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReminderToTakeSwitchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 is the root layout and slot 1 is the switch passed to the
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReminderToTakeSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notificationSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so right after construction the flags are
                // exactly 0x4.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel ViewModel) {
        // No dirty bit or rebind, since executeBindings never reads viewModel.
        this.viewModel = ViewModel;
    }
    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Example: 0x4 after construction becomes 0x5, so both 0x5 checks in executeBindings
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock the setters use means a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState itemState = this.itemState;
        boolean itemStateDeviceNotificationEnable = false;
        boolean itemStateChecked = false;
        java.lang.String itemStateLabel = null;
        java.lang.String itemStateLabelAda = null;
        // Defaults used when itemState is null: background 0, switch unchecked and disabled, label
        // and description null.
        int itemStateBackground = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            if (itemState != null) {
                    // read itemState.deviceNotificationEnable
                    itemStateDeviceNotificationEnable = itemState.getDeviceNotificationEnable();
                    // read itemState.labelAda
                    itemStateLabelAda = itemState.getLabelAda();
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                    // read itemState.background
                    itemStateBackground = itemState.getBackground();
                    // read itemState.checked
                    itemStateChecked = itemState.getChecked();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background resource id comes straight from the item state, so a null state
            // passes 0 here.
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.rootLayout, itemStateBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, itemStateChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationSwitch, itemStateLabel);
            // Enabling follows deviceNotificationEnable independently of the checked value, so a
            // row can be checked yet disabled.
            this.notificationSwitch.setEnabled(itemStateDeviceNotificationEnable);
            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.notificationSwitch.setContentDescription(itemStateLabelAda);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
