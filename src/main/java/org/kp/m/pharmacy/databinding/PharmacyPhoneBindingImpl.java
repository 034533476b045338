/*
 * Binds a PhoneItemState to a pharmacy phone row in order details and forwards taps on the
 * description view to OrderDetailsViewModel.onPhoneNoClick. Dirty bit 0x1 marks a new phone state,
 * 0x2 a new view model and 0x4 a full rebind. Text and label visibility are refreshed on 0x1 or
 * 0x4; the click listener is attached only on 0x4. The tap handler reads both fields when the tap
 * happens, so it uses whatever state and model were set last.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PhoneItemState;

public class PharmacyPhoneBindingImpl extends ItemOrderDetailsPharmacyPhoneDetailBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public final ConstraintLayout boundView;
    /**
     * One listener with source id 1. It calls back into _internalCallbackOnClick on this binding.
     */
    public final View.OnClickListener clickCallback;

    public PharmacyPhoneBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    public PharmacyPhoneBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.boundView = (ConstraintLayout) bindings[0];
        boundView.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneNumber.setTag(null);
        this.phoneDescription.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the first executeBindings has a listener to attach.
        this.clickCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that attaches the listener, and it is also part of both 0x5
            // masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // The layout variable is phoneItemState, not itemState. Its setter stores into mItemState,
        // which both executeBindings and the tap handler read.
        if (BR.phoneItemState == variableId) {
            setPhoneItemState((PhoneItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhoneItemState(@Nullable PhoneItemState PhoneItemState) {
        this.mItemState = PhoneItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneItemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 requests a rebind, but neither mask in executeBindings matches 0x2 alone. The
            // new model is used from the next tap on.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by concurrent setters for the
            // next pass.
            this.dirtyFlags = 0;
        }

        PhoneItemState itemState = this.mItemState;

        java.lang.String itemStatePharmacyPhoneLabel = null;
        java.lang.String itemStatePhoneNumberType = null;
        java.lang.String itemStateFormattedPhoneNumber = null;
        boolean itemStatePhoneLabelVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state the texts are cleared and the label is hidden, because the
                // visibility flag stays false.
                if (itemState != null) {
                    // read itemState.pharmacyPhoneLabel
                    itemStatePharmacyPhoneLabel = itemState.getPharmacyPhoneLabel();
                    // read itemState.phoneNumberType
                    itemStatePhoneNumberType = itemState.getPhoneNumberType();
                    // read itemState.formattedPhoneNumber
                    itemStateFormattedPhoneNumber = itemState.getFormattedPhoneNumber();
                    // read itemState.isPhoneLabelVisible
                    itemStatePhoneLabelVisible = itemState.isPhoneLabelVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.phoneLabel, itemStatePharmacyPhoneLabel);
            // Only the label's visibility is bound. The other two views keep their layout
            // visibility.
            ViewBindingsKt.setVisibleOrGone(this.phoneLabel, itemStatePhoneLabelVisible);
            // phoneNumber shows phoneNumberType, while phoneDescription shows
            // formattedPhoneNumber. The tap listener sits on phoneDescription, the view that holds
            // the number.
            TextViewBindingAdapter.setText(this.phoneNumber, itemStatePhoneNumberType);
            TextViewBindingAdapter.setText(this.phoneDescription, itemStateFormattedPhoneNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The listener itself reads the latest fields, so
            // later setters need no re-attach.
            this.phoneDescription.setOnClickListener(this.clickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        PhoneItemState itemState = this.mItemState;
        boolean itemStateJavaLangObjectNull = false;
        // viewModel
        OrderDetailsViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // These flags are true when the reference is non-null. A tap before both the state and the
        // model are set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemStateJavaLangObjectNull) {

                // Passes the same formatted number that phoneDescription displays.
                viewModel.onPhoneNoClick(itemState.getFormattedPhoneNumber());
            }
        }
    }
}
