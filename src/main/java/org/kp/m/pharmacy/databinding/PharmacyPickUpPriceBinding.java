/*
 * Binds the pick-up price row of prescription details to an AmountOptionsPickupOrderITemState. The
 * copay detail drives the title. The pick-up price and label fill the amount and subtitle, which
 * one visibility flag shows or hides together. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * reapplies the views when the item state bit or the full-refresh bit is set.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class PharmacyPickUpPriceBinding extends PrescriptionAmountOptionsPickupBinding  {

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

    public PharmacyPickUpPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views, in the slots the
        // next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PharmacyPickUpPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; slots 3, 2 and 1 become titleText, amountText and
        // subtitleText, in the parent's parameter order. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces the starting all-ones value, so right
                // after construction the flags are exactly 0x4.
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
        // Always false: with a watched-field count of 0, no field change can mark this binding
        // dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes BR ids to typed setters. An unknown id returns false, and a value of the wrong
        // type for a known id throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsPickupOrderITemState) variable);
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
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        // No dirty bit and no rebind, since executeBindings never reads viewModel.
        this.viewModel = ViewModel;
    }
    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsPickupOrderITemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Example: a fresh binding holds 0x4, and this makes it 0x5, so both 0x5 checks in
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsPickupOrderITemState itemState = this.itemState;
        boolean pharmacyPickUpVisible = false;
        java.lang.Boolean estimatedCostPharmacyPickUpVisibility = null;
        java.lang.String pharmacyPickUpLabel = null;
        java.lang.String copayPriceDetail = null;
        java.lang.String pharmacyPickUpPriceDetail = null;

        // A null item state leaves every local at its default: null strings and no visibility.
        if ((dirtyFlags & 0x5L) != 0) {


            if (itemState != null) {
                    // read itemState.estimatedCostPharmacyPickUpVisibility
                    estimatedCostPharmacyPickUpVisibility = itemState.getEstimatedCostPharmacyPickUpVisibility();
                    // read itemState.pharmacyPickUpPriceDetail
                    pharmacyPickUpPriceDetail = itemState.getPharmacyPickUpPriceDetail();
                    // read itemState.pharmacyPickUpLabel
                    pharmacyPickUpLabel = itemState.getPharmacyPickUpLabel();
                    // read itemState.copayPriceDetail
                    copayPriceDetail = itemState.getCopayPriceDetail();
            }


            // safeUnbox turns a null Boolean into false, so a missing flag hides both amount and
            // subtitle.
            pharmacyPickUpVisible = androidx.databinding.ViewDataBinding.safeUnbox(estimatedCostPharmacyPickUpVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title's visibility follows copayPriceDetail alone, not the pick-up visibility
            // flag that governs the other two views.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, copayPriceDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, pharmacyPickUpPriceDetail);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.amountText, pharmacyPickUpVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, pharmacyPickUpLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, pharmacyPickUpVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
