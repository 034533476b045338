/*
 * Binds a setup-auto-refill header, where one AppCompatTextView (index 1) under a root
 * ConstraintLayout (index 0) shows the header label from the item state. Setters record what
 * changed as bits in mDirtyFlags: 1 for the item state and 4 for a full invalidation. They then
 * request a rebind. executeBindings reads and clears those bits under the lock, then passes the
 * label to the two pharmacy adapters. The view model and the item state both arrive through
 * setVariable, but only the item state feeds the view.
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

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillHeaderCardItemState;

public class HeaderLabelBinding extends SetupAutoRefillHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public HeaderLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: the root at 0 and the header text view at 1. No view is found by id
        // alone, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public HeaderLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        } else if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillHeaderCardItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read it.
        this.viewModel = viewModel;
    }

    public void setItemState(@Nullable SetUpAutoRefillHeaderCardItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 1 marks the item state dirty. It is ORed in so that bits already pending stay
            // set until the next executeBindings.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setter that runs during
            // the rebind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SetUpAutoRefillHeaderCardItemState itemState = this.itemState;
        String headerLabel = null;
        // Mask 5 covers bit 1 (item state) and bit 4 (invalidateAll). Example: after setItemState
        // alone the flags are 1, and 1 & 5 = 1, so the label is read again. A null item state
        // leaves headerLabel null, and that null is still passed to both adapters.
        if ((dirtyFlags & 5) != 0 && itemState != null) {
            headerLabel = itemState.getHeaderLabel();
        }
        if ((dirtyFlags & 5) != 0) {
            // The accessibility adapter runs first and the text adapter second, both with the same
            // label.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.headerTextView, headerLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerTextView, headerLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
