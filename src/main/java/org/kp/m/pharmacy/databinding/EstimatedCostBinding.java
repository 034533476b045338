/*
 * Binds the estimated-cost card in prescription details from an EstimatedCostDetailItemState. The
 * card shows a title, a copay detail, mail-order and pharmacy-pickup label and price pairs, and a
 * bottom message with an info icon and that icon's content description. setItemState stores the
 * state, ORs bit 0x1 and requests a rebind; executeBindings reads every value once when bit 0x1 or
 * the full-refresh bit 0x4 is set and writes them to the views. Each label and price pair shares
 * one visibility flag, and the bottom message drives both the footnote text and the info icon.
 * setViewModel only stores the view model, and executeBindings never reads it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public class EstimatedCostBinding extends ItemPrescriptionDetailEstimatedCostBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here with the index that
        // mapBindings fills: divider 9, begin guideline 10 and end guideline 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 9);
        sViewsWithIds.put(R.id.estimated_cost_begin_guideline, 10);
        sViewsWithIds.put(R.id.estimated_cost_end_guideline, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EstimatedCostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root at 0, the bound views at 1 to 8, and the three id-only
        // views at 9 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public EstimatedCostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Only the bound views have their tags cleared; the divider and guidelines at 9 to 11 are
        // passed to the parent unchanged.
        this.costText.setTag(null);
        this.labelText.setTag(null);
        this.infoIcon.setTag(null);
        this.deductibleText.setTag(null);
        this.copayText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinsuranceText.setTag(null);
        this.totalText.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value, and the only bits this class sets are 0x1
                // and 0x4.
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
        // Only the itemState and viewModel ids are taken; any other id returns false.
        if (org.kp.m.pharmacy.BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new state rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setItemState call during this pass
            // re-marks bit 0x1 for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState itemState = this.mItemState;
        java.lang.String itemStateEstimateCostCardTitle = null;
        java.lang.String itemStatePharmacyPickUpPriceDetail = null;
        java.lang.String itemStateMailOrderPriceDetail = null;
        boolean itemStateMailOrderPriceDetailVisibility = false;
        boolean itemStateEstimatedCostPharmacyPickUpVisibility = false;
        java.lang.String itemStateCopayPriceDetail = null;
        java.lang.String itemStatePharmacyPickUpLabel = null;
        java.lang.String itemStateEstimatedCostBottomMsg = null;
        java.lang.String itemStateEstimatedCostBottomMsgIconAda = null;
        java.lang.String itemStateMailOrderLabel = null;

        // 0x5 is the new-state bit plus the full-refresh bit; for example, right after
        // construction the flags are 0x4 and this block runs with a null state.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state all strings stay null and both visibility flags stay false,
                // and those defaults are written below.
                if (itemState != null) {
                    // read itemState.getEstimatedCostPharmacyPickUpVisibility()
                    itemStateEstimatedCostPharmacyPickUpVisibility = itemState.getEstimatedCostPharmacyPickUpVisibility();
                    // read itemState.getEstimatedCostBottomMsgIconAda()
                    itemStateEstimatedCostBottomMsgIconAda = itemState.getEstimatedCostBottomMsgIconAda();
                    // read itemState.getMailOrderPriceDetailVisibility()
                    itemStateMailOrderPriceDetailVisibility = itemState.getMailOrderPriceDetailVisibility();
                    // read itemState.getEstimatedCostBottomMsg()
                    itemStateEstimatedCostBottomMsg = itemState.getEstimatedCostBottomMsg();
                    // read itemState.getPharmacyPickUpLabel()
                    itemStatePharmacyPickUpLabel = itemState.getPharmacyPickUpLabel();
                    // read itemState.getMailOrderPriceDetail()
                    itemStateMailOrderPriceDetail = itemState.getMailOrderPriceDetail();
                    // read itemState.getCopayPriceDetail()
                    itemStateCopayPriceDetail = itemState.getCopayPriceDetail();
                    // read itemState.getPharmacyPickUpPriceDetail()
                    itemStatePharmacyPickUpPriceDetail = itemState.getPharmacyPickUpPriceDetail();
                    // read itemState.getMailOrderLabel()
                    itemStateMailOrderLabel = itemState.getMailOrderLabel();
                    // read itemState.getEstimateCostCardTitle()
                    itemStateEstimateCostCardTitle = itemState.getEstimateCostCardTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The copay detail goes to costText and the card title goes to labelText.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.costText, itemStateCopayPriceDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemStateEstimateCostCardTitle);
            // The info icon's visibility is keyed on the bottom message, the same value that
            // footnoteText shows.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.infoIcon, itemStateEstimatedCostBottomMsg);
            // deductibleText and copayText show the mail-order price and label, and both are gated
            // by the mail-order visibility flag; for example, false sends false to
            // setVisibleOrGone for both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deductibleText, itemStateMailOrderPriceDetail);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.deductibleText, itemStateMailOrderPriceDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copayText, itemStateMailOrderLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.copayText, itemStateMailOrderPriceDetailVisibility);
            // coinsuranceText and totalText show the pickup price and label, and both are gated by
            // the pickup visibility flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsuranceText, itemStatePharmacyPickUpPriceDetail);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.coinsuranceText, itemStateEstimatedCostPharmacyPickUpVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, itemStatePharmacyPickUpLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.totalText, itemStateEstimatedCostPharmacyPickUpVisibility);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.footnoteText, itemStateEstimatedCostBottomMsg);
                // The content description is set only when the build SDK int is 4 or higher; it is
                // the icon ADA string, which is null when no state is set.
                if(getBuildSdkInt() >= 4) {
                    this.infoIcon.setContentDescription(itemStateEstimatedCostBottomMsgIconAda);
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
