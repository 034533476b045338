/*
 * Binds the refill reminder part of a prescription detail screen: a switch, a message and a
 * tappable manage text are filled from a RefillReminderStatusItemState. The setters mark the
 * changed input in mDirtyFlags and request a rebind. executeBindings reads every needed value from
 * the item state at once, then writes the texts, visibility, checked and enabled states and
 * content descriptions. The switch's enabled state comes one level deeper, from the item state's
 * PrescriptionDetails. Taps on the manage text go through one ClickCallback to the view model's
 * onManageNotificationClicked, and this class attaches no listener to the switch.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;

public class PrescriptionReminderBinding extends RefillReminderBinding3  implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The divider has no bound values, so it is found by its id and stored at index 4;
        // executeBindings never touches it, which is why its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructions_divider_view, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener manageNotificationClickListener;

    public long mDirtyFlags = -1L;

    public PrescriptionReminderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five views: index 0 is the root layout, 1 to 3 are the switch and the two
        // texts, and 4 is the divider from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PrescriptionReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
        );
        this.switchText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.manageNotificationSwitch.setTag(null);
        setRootTag(root);
        // listeners
        manageNotificationClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced with 0x4, which lies inside the 0x5 mask and so
                // refreshes every view driven by the item state as well as the listener.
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
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only onManageNotificationClicked reads the view model, and only at tap time, so this
            // bit alone changes no view.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The local copy keeps the null check and the call on one reference; taps are dropped
        // while no view model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.onManageNotificationClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set during the bind start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.showRefillReminderManageText
        boolean itemStateShowRefillReminderManageText = false;
        // itemState.switchText
        java.lang.String itemStateSwitchText = null;
        // itemState.message
        java.lang.String itemStateMessage = null;
        // itemState.prescriptionDetails
        org.kp.m.pharmacy.data.model.PrescriptionDetails itemStatePrescriptionDetails = null;
        // itemState.reminderOpted
        boolean itemStateReminderOpted = false;
        // itemState.message.ada
        java.lang.String itemStateMessageAda = null;
        // itemState.switchText.ada
        java.lang.String itemStateSwitchTextAda = null;
        // itemState.manageNotification.ada
        java.lang.String itemStateManageNotificationAda = null;
        // itemState.prescriptionDetails.refillReminderEligible
        boolean itemStatePrescriptionDetailsRefillReminderEligible = false;
        // itemState
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState itemState = this.itemState;
        // itemState.manageNotification
        java.lang.String itemStateManageNotification = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves the strings null and the booleans false, which hides
                // the text and the message and leaves the switch unchecked and disabled.
                if (itemState != null) {
                    // read itemState.showRefillReminderManageText
                    itemStateShowRefillReminderManageText = itemState.getShowRefillReminderManageText();
                    // read itemState.switchText
                    itemStateSwitchText = itemState.getSwitchText();
                    // read itemState.message
                    itemStateMessage = itemState.getMessage();
                    // read itemState.prescriptionDetails
                    itemStatePrescriptionDetails = itemState.getPrescriptionDetails();
                    // read itemState.reminderOpted
                    itemStateReminderOpted = itemState.isReminderOpted();
                    // read itemState.message.ada
                    itemStateMessageAda = itemState.getMessageAda();
                    // read itemState.switchText.ada
                    itemStateSwitchTextAda = itemState.getSwitchTextAda();
                    // read itemState.manageNotification.ada
                    itemStateManageNotificationAda = itemState.getManageNotificationAda();
                    // read itemState.manageNotification
                    itemStateManageNotification = itemState.getManageNotification();
                }


                // Eligibility stays false when either the item state or its prescription details
                // is null, so the switch is disabled in both cases.
                if (itemStatePrescriptionDetails != null) {
                    // read itemState.prescriptionDetails.refillReminderEligible
                    itemStatePrescriptionDetailsRefillReminderEligible = itemStatePrescriptionDetails.isRefillReminderEligible();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.switchText.setOnClickListener(manageNotificationClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchText, itemStateManageNotification);
            // The same flag drives switchText and message, so the two are shown or hidden
            // together.
            ViewBindingsKt.setVisibleOrGone(this.switchText, itemStateShowRefillReminderManageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemStateMessage);
            ViewBindingsKt.setVisibleOrGone(this.message, itemStateShowRefillReminderManageText);
            // Checked comes from the item state's opt-in and enabled comes from the prescription's
            // eligibility. For example, an opted-in but ineligible prescription shows a checked,
            // disabled switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.manageNotificationSwitch, itemStateReminderOpted);
            this.manageNotificationSwitch.setEnabled(itemStatePrescriptionDetailsRefillReminderEligible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageNotificationSwitch, itemStateSwitchText);
            // Content descriptions are written only when the build SDK level is at least 4, after
            // the texts and states above.
            if(getBuildSdkInt() >= 4) {

                this.switchText.setContentDescription(itemStateManageNotificationAda);
                    this.message.setContentDescription(itemStateMessageAda);
                    this.manageNotificationSwitch.setContentDescription(itemStateSwitchTextAda);
            }
        }
    }
}
