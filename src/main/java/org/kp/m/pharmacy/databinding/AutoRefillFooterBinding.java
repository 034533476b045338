/*
 * Binds a setup-auto-refill footer row, where one text view inside a constraint root shows the
 * footer label and its accessibility text from a SetUpAutoRefillSectionFooterItemState.
 * setItemState, or setVariable with the itemState id, stores the state, sets dirty bit 1 and asks
 * for a rebind. executeBindings later takes and clears the flags, then writes both strings to the
 * text view. invalidateAll sets bit 2, so a new binding draws once even before any state is given.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillSectionFooterItemState;

public class AutoRefillFooterBinding extends ItemSetupAutorefillSectionFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public AutoRefillFooterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps the inflated tree into a two-slot array: slot 0 is the root layout and slot 1 the
        // footer text. There is no id table, so both views are found through their binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public AutoRefillFooterBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        // All bits are set so nothing is skipped during construction; invalidateAll below narrows
        // this to the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        this.footerText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String footerLabel;
        String footerLabelADA;
        // The flags are read and cleared under the lock, so a setItemState that races with this
        // pass sets a bit that survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SetUpAutoRefillSectionFooterItemState setUpAutoRefillSectionFooterItemState = this.mItemState;
        // Mask 3 covers item-state bit 1 and full-rebind bit 2. For example, flags 2 after
        // invalidateAll give 2, so the view is written even with a null state and receives null
        // strings.
        long itemStateDirty = dirtyFlags & 3;
        if (itemStateDirty == 0 || setUpAutoRefillSectionFooterItemState == null) {
            footerLabelADA = null;
            footerLabel = null;
        } else {
            footerLabel = setUpAutoRefillSectionFooterItemState.getFooterLabel();
            footerLabelADA = setUpAutoRefillSectionFooterItemState.getFooterLabelADA();
        }
        if (itemStateDirty != 0) {
            PharmacyBindingAdapters.adaOrContentUnavailable(this.footerText, footerLabelADA);
            ViewBindingsKt.setClickEventOnText(this.footerText, footerLabel, null, null, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ORs in bit 1 without clearing other bits, so a pending full rebind still runs; the view
     * changes on the next executeBindings, not here.
     */
    public void setItemState(@Nullable SetUpAutoRefillSectionFooterItemState setUpAutoRefillSectionFooterItemState) {
        this.mItemState = setUpAutoRefillSectionFooterItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemState != variableId) {
            return false;
        }
        setItemState((SetUpAutoRefillSectionFooterItemState) variable);
        return true;
    }
}
