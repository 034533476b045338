/*
 * Binds an AutoRefillStatusItemState to the twelve views of the auto-refill module and sends three
 * clicks to a PrescriptionDetailViewModel. Each setter stores its variable, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then pushes item-state text, accessibility text, checked state and visibility into
 * the views when the item-state bit (0x1) or full-rebind bit (0x4) is set. Click listeners are
 * attached only on a full rebind. The view model is read only when a click arrives, so setting it
 * alone changes no view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState;

public class PrescriptionAutoRefillBinding extends ItemStatePrescriptionAutoRefillModuleBinding implements ClickCallback.ClickHandler {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts and no id-only views to
     * resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // pending binding flags: 0x1 item state, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // root view and click listeners
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The three listeners are ClickCallback instances that all call back into
     * _internalCallbackOnClick on this object, and they differ only in the id they pass.
     */
    @NonNull
    public final android.view.View.OnClickListener showAutoRefillListener;
    @NonNull
    public final android.view.View.OnClickListener updateMobileNumberListener;
    @NonNull
    public final android.view.View.OnClickListener learnMoreAutoRefillListener;

    public PrescriptionAutoRefillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a twelve-slot array; the slot order is what the next constructor
        // relies on when it casts each entry to a concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PrescriptionAutoRefillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 go to the superclass fields in the order its constructor declares, while
        // slot 0 is kept for rootLayout below, so changing an index here rebinds a field to a
        // different view.
        super(bindingComponent, root, 0, (android.view.View) bindings[8], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (android.view.View) bindings[5], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[10], (android.view.View) bindings[11], (android.widget.TextView) bindings[4]);
        // The tags are cleared after mapBindings has already used them to locate the views.
        this.autoRefillContainer.setTag(null);
        this.autoRefillSwitch.setTag(null);
        this.autoRefillTitle.setTag(null);
        this.autoRefillDescription.setTag(null);
        this.autoRefillDivider.setTag(null);
        this.autoRefillStatus.setTag(null);
        this.autoRefillDate.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoRefillNote.setTag(null);
        this.autoRefillButton.setTag(null);
        this.autoRefillFooterDivider.setTag(null);
        this.autoRefillFooter.setTag(null);
        // The root view is tagged with this binding, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        showAutoRefillListener = new ClickCallback(this, 3);
        // These ids are the sourceId values _internalCallbackOnClick switches on: 1 for update
        // mobile number, 2 for learn more, and 3 for show auto-refill.
        updateMobileNumberListener = new ClickCallback(this, 1);
        learnMoreAutoRefillListener = new ClickCallback(this, 2);
        // This replaces the initial -1 with 0x4, so the first executeBindings runs both the value
        // pass and the listener pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AutoRefillStatusItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AutoRefillStatusItemState ItemState) {
        this.mItemState = ItemState;
        // The bit is ORed under the same lock executeBindings uses to read and clear mDirtyFlags,
        // so a change made during a pending rebind is kept rather than lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, but 0x4 alone passes both the 0x5 value check
            // and the 0x4 listener check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means at least one setter or invalidateAll has run since the last
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change events never mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs after this point
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAutoRefillButtonSelected = false;
        boolean isShowAutoRefillButton = false;
        boolean isAutoRefillSetUpEntitled = false;
        boolean isAutoRefillSetUpNotEntitled = false;
        String updatePhoneNumber = null;
        boolean isAutoRefillOpted = false;
        boolean autoRefillOptedFlag = false;
        String disclaimerMessage = null;
        String updatePhoneNumberADA = null;
        String switchTextADA = null;
        String disclaimerMessageADA = null;
        String learnMoreAutoRefillLink = null;
        String autoRefillButtonText = null;
        String switchText = null;
        String message = null;
        String messageADA = null;
        String prescriptionDeliveredInfo = null;
        String prescriptionDeliveredInfoADA = null;
        String learnMoreAutoRefillLinkADA = null;
        AutoRefillStatusItemState itemState = this.mItemState;
        // The 0x5 mask matches either a new item state (0x1) or a full rebind (0x4); a view-model
        // change (0x2) alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item state leaves every boolean false and every string null, so the derived
            // flags below come out true.
            if (itemState != null) {
                isAutoRefillButtonSelected = itemState.isAutoRefillButtonSelected();
                learnMoreAutoRefillLinkADA = itemState.getLearnMoreAutoRefillLinkADA();
                isAutoRefillSetUpEntitled = itemState.isAutoRefillSetUpEntitled();
                updatePhoneNumber = itemState.getUpdatePhoneNumber();
                isAutoRefillOpted = itemState.isAutoRefillOpted();
                autoRefillOptedFlag = itemState.isAutoRefillOpted();
                disclaimerMessage = itemState.getDisclaimerMessage();
                updatePhoneNumberADA = itemState.getUpdatePhoneNumberAda();
                switchTextADA = itemState.getSwitchTextAda();
                disclaimerMessageADA = itemState.getDisclaimerMessageAda();
                learnMoreAutoRefillLink = itemState.getLearnMoreAutoRefillLink();
                autoRefillButtonText = itemState.getAutoRefillButtonText();
                switchText = itemState.getSwitchText();
                message = itemState.getMessage();
                messageADA = itemState.getMessageAda();
                prescriptionDeliveredInfo = itemState.getPrescriptionDeliveredInfo();
                prescriptionDeliveredInfoADA = itemState.getPrescriptionDeliveredInfoAda();
            }
            isShowAutoRefillButton = !isAutoRefillButtonSelected;
            isAutoRefillSetUpNotEntitled = !isAutoRefillSetUpEntitled;
            // autoRefillOptedFlag was loaded with the opted value and is negated here, so from now
            // on it means not opted.
            autoRefillOptedFlag = !autoRefillOptedFlag;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: opted true and not entitled gives a visible, checked switch, and shows the
            // divider, status, note and footer. The description and the action button are hidden.
            // If the button is not selected, the footer divider is shown.
            ViewBindingsKt.setVisibleOrGone(this.autoRefillContainer, isAutoRefillOpted);
            CompoundButtonBindingAdapter.setChecked(this.autoRefillSwitch, isAutoRefillOpted);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillSwitch, switchTextADA);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillSwitch, isAutoRefillSetUpNotEntitled);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillTitle, switchTextADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.autoRefillTitle, switchText);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillDescription, prescriptionDeliveredInfoADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.autoRefillDescription, prescriptionDeliveredInfo);
            // The description uses the negated opted flag, so it shows only when the other
            // opted-dependent views are hidden.
            ViewBindingsKt.setVisibleOrGone(this.autoRefillDescription, autoRefillOptedFlag);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillDivider, isAutoRefillOpted);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillStatus, disclaimerMessageADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.autoRefillStatus, disclaimerMessage);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillStatus, isAutoRefillOpted);
            TextViewBindingAdapter.setText(this.autoRefillDate, learnMoreAutoRefillLink);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillDate, learnMoreAutoRefillLinkADA);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillNote, messageADA);
            // The note goes through the HTML adapter, unlike the other text fields, which use the
            // plain text adapters.
            PharmacyBindingAdapters.setHtmlTextOrContentUnavailable(this.autoRefillNote, message);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillNote, isAutoRefillOpted);
            // The selected state and isShowAutoRefillButton both come from the same value, so the
            // footer divider is visible exactly when the button is not selected.
            this.autoRefillButton.setSelected(isAutoRefillButtonSelected);
            TextViewBindingAdapter.setText(this.autoRefillButton, autoRefillButtonText);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillButton, autoRefillButtonText);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillButton, isAutoRefillSetUpEntitled);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillFooterDivider, isShowAutoRefillButton);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.autoRefillFooter, updatePhoneNumberADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.autoRefillFooter, updatePhoneNumber);
            ViewBindingsKt.setVisibleOrGone(this.autoRefillFooter, isAutoRefillOpted);
        }
        // Listeners are set only on a full rebind, because they are final fields that never change
        // after the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.autoRefillDate.setOnClickListener(this.learnMoreAutoRefillListener);
            this.autoRefillButton.setOnClickListener(this.showAutoRefillListener);
            this.autoRefillFooter.setOnClickListener(this.updateMobileNumberListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Any sourceId other than 1, 2 or 3 falls through the switch without doing anything.
        switch (sourceId) {
            case 3:
                AutoRefillStatusItemState itemState = this.mItemState;
                PrescriptionDetailViewModel viewModel = this.mViewModel;
                // Show auto-refill needs both the view model and the item state, because it passes
                // the item state's prescription details; if either is null the click is dropped.
                if ((viewModel != null) && (itemState != null)) {
                    viewModel.onShowAutoRefillClick(itemState.getPrescriptionDetails());
                }
                break;

            case 1:
                PrescriptionDetailViewModel viewModel1 = this.mViewModel;
                if (viewModel1 != null) {
                    viewModel1.navigateToUpdateMobileNumber();
                }
                break;
            case 2:
                PrescriptionDetailViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onLearnMoreAutoRefillClick();
                }
                break;
        }
    }
}
