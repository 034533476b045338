/*
 * Binds the drug-name header of the prescription detail list: setItemState stores a
 * HeaderItemState, sets dirty bit 1 and requests a rebind, and executeBindings then writes the
 * drug name as both the header text and its content description. Bit 4 marks a full rebind from
 * invalidateAll; the view model is only stored, since no binding expression reads it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.HeaderItemState;

public class PrescriptionDrugNameBinding extends PrescriptionDetailsHeaderBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootView;

    public PrescriptionDrugNameBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root at index 0 and the header TextView at index 1; no ids or includes
        // are needed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, sViewsWithIds));
    }

    public PrescriptionDrugNameBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // Clears the tags mapBindings used to find these views.
        this.headerText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String drugName = null;
        HeaderItemState headerItemState = this.itemState;
        // Mask 5 fires on an item-state change or a full pass; a null item state leaves drugName
        // null, which empties both the text and the description.
        if ((dirtyFlags & 5) != 0 && headerItemState != null) {
            drugName = headerItemState.getDrugName();
        }
        if ((dirtyFlags & 5) != 0) {
            // setContentDescription exists from API level 4, so the check guards older platforms;
            // the same string serves both screen readers and the display.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headerText.setContentDescription(drugName);
            }
            TextViewBindingAdapter.setText(this.headerText, drugName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns false because this binding observes no fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable HeaderItemState headerItemState) {
        this.itemState = headerItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.itemState == variableId) {
            setItemState((HeaderItemState) obj);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((PrescriptionDetailViewModel) obj);
        }
        return true;
    }

    /**
     * Sets no dirty bit and requests no rebind, because nothing displayed depends on the view
     * model.
     */
    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel prescriptionDetailViewModel) {
        this.viewModel = prescriptionDetailViewModel;
    }
}
