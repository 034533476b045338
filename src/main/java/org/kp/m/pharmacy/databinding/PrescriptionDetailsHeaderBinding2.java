/*
 * Binds a header row, a root ConstraintLayout holding headerText, to an
 * AmountOptionsHeaderItemState. setItemState stores the state, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the state's header to headerText as both its text and its
 * content description. setViewModel only stores the view model without marking anything dirty, and
 * since nothing here reads it, it never triggers a rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class PrescriptionDetailsHeaderBinding2 extends ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts all ones, then the constructor's invalidateAll sets 0x4. Bit 0x1 is item state and
     * 0x4 is full invalidate; bit 0x2 is never set in this binding.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PrescriptionDetailsHeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: the root layout at index 0 and the header text view at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PrescriptionDetailsHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the view.
        this.headerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any pending bits in favor of 0x4, which the 0x5 mask in executeBindings
                // treats as a header rebind.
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
        // Both ids are accepted, but only the item state affects what is drawn; an unknown id
        // returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState) variable);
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
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // 0x1 & 0x5 = 0x1, so the next pass reads the header again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel) {
        // No flag is set and no rebind is requested, because executeBindings never reads the view
        // model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the same lock the setter uses, so a change made mid-pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStateHeader = null;
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState itemState = this.itemState;

        // The mask 0x5 covers item state and full invalidate. A null itemState leaves the header
        // null, and that null is still written.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.header
                    viewModelItemStateHeader = itemState.getHeader();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when getBuildSdkInt() returns 4 or more, and it
            // uses the same string as the visible text.
            if(getBuildSdkInt() >= 4) {
                this.headerText.setContentDescription(viewModelItemStateHeader);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelItemStateHeader);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 2 (0x4L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
